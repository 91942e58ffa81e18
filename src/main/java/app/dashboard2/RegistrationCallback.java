/*
 * Turns a successful user-info response into a UserRegistration and sends it on through a
 * BackgroundTask on the network executor with the same ResultCallback. On failure it logs the
 * exception under the UserRepository tag and, when a callback was given, completes it with null.
 */
package app.dashboard2;

import app.api.ApiCallback;
import app.data.convert.ResultCallback;
import app.emoji.BackgroundTask;
import com.jaldevik.jcboperator.data.api.dto.UserRegistration;
import com.jaldevik.jcboperator.data.entities.UserInfo;

public class RegistrationCallback implements ApiCallback {
    public final UserRepository repository;

    public final ResultCallback callback;

    public RegistrationCallback(UserRepository repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        UserInfo userInfo = (UserInfo) result;
        UserRegistration registration = UserRegistration.fromUserInfo(userInfo);
        repository.appExecutors.networkExecutor
                .execute(new BackgroundTask(repository, registration, callback));
    }

    @Override
    public void onFailure(Exception e) {
        repository.logger.logError("UserRepository", e);
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
