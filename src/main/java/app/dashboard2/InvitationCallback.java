/*
 * Relays an invitation API result to the caller's callback. Failures are logged under the
 * InvitationsRepository tag and passed on unchanged. Any success is reported with a fixed value in
 * place of the response text.
 */
package app.dashboard2;

import app.api.ApiCallback;

public class InvitationCallback implements ApiCallback {
    public final InvitationsRepository repository;
    public final ApiCallback callback;

    public InvitationCallback(InvitationsRepository repository, ApiCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        repository.logger.logError("InvitationsRepository", e);
        callback.onFailure(e);
    }

    @Override
    public void onSuccess(Object obj) {
        String response = (String) obj;
        // The caller gets the same value whatever the response held.
        callback.onSuccess("");
    }
}
