/*
 * Bundles the logger, API facade, database and executors into one object with final fields. These
 * are the shared dependencies that the repositories in this package also take as separate
 * constructor arguments.
 */
package app.dashboard2;

import app.api.OperatorApiFacade;
import app.di.AppExecutors;
import app.diagnostics.Logger2;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;

public class RepositoryParams {

    public final Logger2 logger;
    public final OperatorApiFacade apiService;
    public final OperatorDatabase database;
    public final AppExecutors appExecutors;

    public RepositoryParams(Logger2 logger, OperatorApiFacade apiService, OperatorDatabase database,
                            AppExecutors appExecutors) {
        this.logger = logger;
        this.apiService = apiService;
        this.database = database;
        this.appExecutors = appExecutors;
    }

}
