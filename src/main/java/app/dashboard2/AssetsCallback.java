/*
 * Receives an asset list from the API and moves its handling onto the disk executor, in a
 * BackgroundTask with the same BooleanCallback; on failure it reports false at once on the thread
 * that called onFailure.
 */
package app.dashboard2;

import app.api.ApiCallback;
import app.emoji.BackgroundTask;

import java.util.List;

public class AssetsCallback implements ApiCallback {

    public final SyncDependencies deps;

    public final SyncDependencies.BooleanCallback callback;

    public AssetsCallback(SyncDependencies deps, SyncDependencies.BooleanCallback callback) {
        this.deps = deps;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        List assets = (List) result;

        deps.threads.diskExecutor
                .execute(new BackgroundTask(this, assets, callback));
    }

    @Override
    public void onFailure(Exception e) {
        callback.onResult(false);
    }
}
