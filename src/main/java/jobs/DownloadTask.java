/*
 * One runnable for two downloads: the constructor used decides which, and run picks the branch by
 * the repository's type. Each branch starts an asynchronous API call and hands the result to a
 * callback object that carries the repository and the caller's callback.
 */
package jobs;

import app.api.ApiCallback;
import app.dashboard2.AssetsCallback;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.ListCallback;
import app.dashboard2.SyncDependencies;

/**
 * A download: the product groups (stored, then the callback told), or the user's invitations.
 */
public final class DownloadTask implements Runnable {

    /**
     * Typed Object so either constructor fits; run casts both fields back, so each repository must
     * come with its matching callback type.
     */
    public final Object repository;
    public final Object callback;

    public DownloadTask(SyncDependencies dependencies, SyncDependencies.BooleanCallback callback) {
        this.repository = dependencies;
        this.callback = callback;
    }

    public DownloadTask(InvitationsRepository repository, ApiCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (repository instanceof SyncDependencies) {
            SyncDependencies dependencies = (SyncDependencies) repository;
            dependencies.remote.getProductGroups(new AssetsCallback(dependencies, (SyncDependencies.BooleanCallback) callback));
        } else {
            InvitationsRepository invitations = (InvitationsRepository) repository;
            invitations.apiService.getInvitations(new ListCallback(invitations, (ApiCallback) callback));
        }
    }
}
