/*
 * Plain holder passed to callbacks such as CheckCallback, which reads threads to reach the disk
 * executor; the Logger2 sits in the field named api and the OperatorApiFacade in remote.
 */
package app.dashboard2;

import app.api.OperatorApiFacade;
import app.di.AppExecutors;
import app.diagnostics.Logger2;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;

public class SyncContext {

    public final Logger2 api;
    public final OperatorApiFacade remote;
    public final OperatorDatabase database;
    public final AppExecutors threads;

    public SyncContext(Logger2 api, OperatorApiFacade remote, OperatorDatabase database, AppExecutors threads) {
        this.api = api;
        this.remote = remote;
        this.database = database;
        this.threads = threads;
    }
}
