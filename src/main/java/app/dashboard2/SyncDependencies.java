/*
 * Holds the same four dependencies as SyncContext for AssetsCallback, which reads threads to reach
 * the disk executor. It also declares the BooleanCallback that AssetsCallback completes with false
 * when its request fails.
 */
package app.dashboard2;

import app.api.OperatorApiFacade;
import app.di.AppExecutors;
import app.diagnostics.Logger2;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;

public class SyncDependencies {

    public final Logger2 api;
    public final OperatorApiFacade remote;
    public final OperatorDatabase database;
    public final AppExecutors threads;

    public SyncDependencies(Logger2 api, OperatorApiFacade remote, OperatorDatabase database, AppExecutors threads) {
        this.api = api;
        this.remote = remote;
        this.database = database;
        this.threads = threads;
    }

    public interface BooleanCallback {
        void onResult(boolean success);
    }
}
