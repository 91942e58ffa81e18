/*
 * Handles the user-profile response. A failure is logged and, if a callback was given, reported as
 * a null result. A success goes to UserRepository.identifyUser, which also handles a null user.
 */
package app.dashboard2;

import app.api.ApiCallback;
import app.data.convert.ResultCallback;
import com.jaldevik.jcboperator.data.entities.User;

public class UserCallback2 implements ApiCallback {
    public final UserRepository repository;
    public final ResultCallback callback;

    public UserCallback2(UserRepository repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        repository.logger.logError("UserRepository", e);
        if (callback != null) {
            callback.onResult(null);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        User user = (User) obj;
        // A null user still reaches identifyUser, which logs an error and continues to the
        // background step.
        UserRepository.identifyUser(repository, user, callback);
    }
}
