/*
 * Holds the logger, API facade and executors that invitation tasks and callbacks reach through its
 * public fields. AssetTask calls apiService, and the invitation callbacks log through logger.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.data.database.OperatorDatabase;

import app.api.OperatorApiFacade;
import app.di.AppExecutors;
import app.diagnostics.Logger2;

public class InvitationsRepository {
    public final Logger2 logger;
    public final OperatorApiFacade apiService;
    public final AppExecutors appExecutors;

    public InvitationsRepository(Logger2 logger, OperatorApiFacade apiService,
                                 OperatorDatabase database, AppExecutors appExecutors) {
        this.logger = logger;
        this.apiService = apiService;
        this.appExecutors = appExecutors;
    }


}
