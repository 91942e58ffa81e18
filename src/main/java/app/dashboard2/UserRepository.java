/*
 * Keeps the current user available as LiveData and sets the Dynatrace user identifier after a
 * profile download. userLiveData takes its values from the database's observeUser source through a
 * UiObserver added in the constructor. identifyUser logs and sets the identifier for a non-null
 * user and logs an error for a null one. In both cases it then queues a BackgroundTask with the
 * user and callback on the disk executor.
 */
package app.dashboard2;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.api.OperatorApiFacade;
import app.data.convert.ResultCallback;
import app.di.AppExecutors;
import app.diagnostics.Logger2;
import app.emoji.BackgroundTask;
import com.dynatrace.android.agent.Dynatrace;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.User;
import androidx.lifecycle.MediatorLiveData;

public class UserRepository {

    public final Logger2 logger;
    public final OperatorApiFacade apiService;
    public final OperatorDatabase database;
    public final AppExecutors appExecutors;
    public final SharedPreferences preferences;

    public final MediatorLiveData<User> userLiveData = new MediatorLiveData<>();

    public UserRepository(Logger2 logger, OperatorApiFacade apiService, OperatorDatabase database,
                          AppExecutors appExecutors, SharedPreferences preferences) {
        this.apiService = apiService;
        this.database = database;
        this.appExecutors = appExecutors;
        this.logger = logger;
        this.preferences = preferences;
        LiveData assetResource = this.database.getAssetMetricsDao().observeUser();
        // MediatorLiveData forwards source values only while it has active observers.
        userLiveData.addSource(assetResource, new UiObserver(userLiveData));
    }

    public static void identifyUser(UserRepository repository, User user, ResultCallback callback) {
        if (user != null) {
            Logger2 logger = repository.logger;
            StringBuilder sb = new StringBuilder("Dynatrace - Set user identifier to ");
            // The same identifier is logged and then passed to Dynatrace.identifyUser.
            sb.append(user.getDynatraceUserIdentifier());
            logger.logDebug("dtx_UserRepository", sb.toString());

            Dynatrace.identifyUser(user.getDynatraceUserIdentifier());
        } else {
            repository.logger.logError("dtx_UserRepository", new Exception("Dynatrace - Current user was null after downloading profile."));
        }
        // Runs for a null user too, so the BackgroundTask receives the user and callback in every
        // case.
        repository.appExecutors.diskIO.execute(new BackgroundTask(repository, user, callback));

    }
}
