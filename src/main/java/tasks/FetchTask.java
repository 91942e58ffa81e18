package tasks;

import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.repository.AssetRepository;

import java.util.List;

import app.api.ApiCallback;
import app.dashboard2.InvitationsRepository;

/**
 * Runs a read for a screen: the invitations from the server, or a look at the stored assets
 * (the callback learns whether any are stored).
 */
public final class FetchTask implements Runnable {
    public final Object repository;
    public final Object callback;

    public FetchTask(InvitationsRepository repository, ApiCallback<List<Invitation>> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    public FetchTask(AssetRepository repository, AssetRepository.BooleanCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (repository instanceof InvitationsRepository) {
            ((InvitationsRepository) repository).apiService.getInvitations((ApiCallback<List<Invitation>>) callback);
        } else {
            AssetRepository assets = (AssetRepository) repository;
            ((AssetRepository.BooleanCallback) callback).onResult(assets.database.assetDao().countAssets() > 0);
        }
    }
}
