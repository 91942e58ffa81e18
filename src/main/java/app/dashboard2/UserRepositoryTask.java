package app.dashboard2;

import app.data.convert.ResultCallback;

import com.jaldevik.jcboperator.data.entities.User;

/**
 * Mode 0 requests the current user. Mode 1 reads the stored user and passes it to the callback
 * on the running thread. Any other mode requests user info.
 */
public final class UserRepositoryTask implements Runnable {
    public final UserRepository repository;
    public final ResultCallback callback;
    public final int mode;

    @Override
    public final void run() {
        UserRepository repository;
        ResultCallback callback;
        switch (mode) {
            case 0:
                repository = this.repository;
                callback = this.callback;
                repository.apiService.getCurrentUser(new UserCallback(repository, callback));
                break;
            case 1:
                repository = this.repository;
                ResultCallback resultCallback = this.callback;
                // Mode 1 needs a non-null callback. The user is passed on exactly as the DAO
                // returns it.
                User results = repository.database.getAssetMetricsDao().getUser();
                resultCallback.onResult(results);
                break;
            // This is the mode that UserCallback queues after a 400 response.
            default:
                repository = this.repository;
                callback = this.callback;
                repository.apiService.getUserInfo(new RegistrationCallback(repository, callback));
                break;
        }

    }

    public UserRepositoryTask(UserRepository repository, ResultCallback callback, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.callback = callback;
    }
}
