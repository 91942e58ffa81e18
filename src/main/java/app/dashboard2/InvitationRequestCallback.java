/*
 * Handles the reply to the invitation status update that AssetTask sends. Failures are logged
 * under the InvitationsRepository tag and passed on unchanged. A success is forwarded with a fixed
 * value in place of the response text.
 */
package app.dashboard2;

import app.api.ApiCallback;

public class InvitationRequestCallback implements ApiCallback {
    public final InvitationsRepository repository;
    public final ApiCallback callback;

    public InvitationRequestCallback(InvitationsRepository repository, ApiCallback callback) {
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
        // The response string is cast but not forwarded; the caller only learns that the call
        // succeeded.
        callback.onSuccess("");
    }
}
