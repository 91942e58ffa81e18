/*
 * Handles the current-user response: a User goes to UserRepository.identifyUser with the
 * repository and callback. A failure with HTTP status 400 schedules a UserRepositoryTask with mode
 * 2 on the network executor, and any other failure is logged and answered with null when a
 * callback was given.
 */
package app.dashboard2;

import app.api.ApiCallback;
import app.api.ApiClientImpl;
import app.data.convert.ResultCallback;
import com.jaldevik.jcboperator.data.entities.User;

public class UserCallback implements ApiCallback {
    public final UserRepository repository;

    public final ResultCallback callback;

    public UserCallback(UserRepository repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }


    @Override
    public void onSuccess(Object result) {
        User user = (User) result;
        UserRepository.identifyUser(repository, user, callback);
    }

    @Override
    public void onFailure(Exception e) {
        // A 400 on the current user is retried via the user-info request
        if (e instanceof ApiClientImpl.HttpApiException && ((ApiClientImpl.HttpApiException) e).statusCode == 400) {
            // Mode 2 falls to the default branch of UserRepositoryTask, whose RegistrationCallback
            // then completes this same ResultCallback.
            repository.appExecutors.networkExecutor
                    .execute(new UserRepositoryTask(repository, callback, 2));
        } else {
            repository.logger.logError("UserRepository", e);
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }
}
