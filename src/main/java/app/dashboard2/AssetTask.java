/*
 * Starts one of two network requests, choosing by kind how to cast its untyped fields. Kind 0 asks
 * the API for an asset's alerts and hands the reply to a DashboardAlertCallback. Any other kind
 * sets an invitation's status and hands the reply to an InvitationRequestCallback. The fields are
 * Object-typed, so the casts in run hold only for the kind set by the matching constructor.
 */
package app.dashboard2;

import app.api.ApiCallback;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.repository.AssetRepository;

public final class AssetTask implements Runnable {

    /**
     * 0 for the alerts request and 1 for the invitation update, fixed by the constructor used.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object callback;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DashboardAlertRepository repository = (DashboardAlertRepository) this.first;
                Asset asset = (Asset) this.second;
                boolean join = this.flag;
                AssetRepository.DashboardCallback dashboardCallback = (AssetRepository.DashboardCallback) this.callback;
                // Only the asset id goes to the API; the repository, asset, join flag and callback
                // travel to the response handler.
                repository.mApi.getAssetAlerts(asset.getId(), new DashboardAlertCallback(repository, asset, join, dashboardCallback));
                break;
            }
            default: {
                InvitationsRepository invitationsRepository = (InvitationsRepository) this.first;
                String key = (String) this.second;
                boolean flag = this.flag;
                ApiCallback callback1 = (ApiCallback) this.callback;
                // key and flag go straight to setInvitationStatus. InvitationRequestCallback logs
                // errors and passes them on.
                invitationsRepository.apiService.setInvitationStatus(key, flag, new InvitationRequestCallback(invitationsRepository, callback1));
                break;
            }
        }
    }

    public AssetTask(
            DashboardAlertRepository repository,
            Asset asset,
            boolean join,
            AssetRepository.DashboardCallback callback) {
        this.kind = 0; // Set the task kind
        this.first = repository;
        this.second = asset;
        this.flag = join;
        this.callback = callback;
    }

    public AssetTask(
            InvitationsRepository invitationsRepository,
            String key,
            boolean flag,
            ApiCallback callback1) {
        this.kind = 1; // Set the task kind
        this.first = invitationsRepository;
        this.second = key;
        this.flag = flag;
        this.callback = callback1;
    }
}
