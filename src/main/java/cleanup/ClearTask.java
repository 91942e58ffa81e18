package cleanup;

import com.jaldevik.jcboperator.repository.AssetRepository;

import app.dashboard2.RepositoryParams;
import app.dashboard2.SyncContext;

/**
 * Clears one repository's local data when a different user signs in: the checks of
 * RepositoryParams, the assets of AssetRepository or the templates of SyncContext. Run it on the
 * disk executor.
 */
public final class ClearTask implements Runnable {
    public final Object repository;

    public ClearTask(RepositoryParams repository) {
        this.repository = repository;
    }

    public ClearTask(AssetRepository repository) {
        this.repository = repository;
    }

    public ClearTask(SyncContext repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        if (repository instanceof RepositoryParams) {
            ((RepositoryParams) repository).database.checkDao().deleteAllChecks();
        } else if (repository instanceof AssetRepository) {
            ((AssetRepository) repository).database.assetDao().clearAll();
        } else {
            ((SyncContext) repository).database.templateDao().deleteAll();
        }
    }
}
