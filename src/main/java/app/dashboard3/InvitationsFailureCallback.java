/*
 * Refetches invitations after an API call finishes, whether it succeeds or fails, and logs the
 * exception first under the InvitationsViewModel tag on failure. The success value is cast to
 * String, so another type throws ClassCastException.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.InvitationsViewModel;

import app.api.ApiCallback;

public class InvitationsFailureCallback implements ApiCallback {

    public final InvitationsViewModel viewModel;

    public InvitationsFailureCallback(InvitationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void onSuccess(Object obj) {
        String name = (String) obj;
        viewModel.fetchInvitations();
    }

    @Override public void onFailure(Exception e) {
        viewModel.logger.logError("InvitationsViewModel", e);
        viewModel.fetchInvitations();
    }
}
