/*
 * Turns an ApiCallback result into the view model's invitationsResource: a failure or a null list
 * becomes an error Resource with no data, and any other list, an empty one included, becomes a
 * success.
 */
package callbacks;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.viewmodel.InvitationsViewModel;

import java.util.List;

import app.api.ApiCallback;

/**
 * Posts invitations read for the invitations screen as its resource, the way
 * InvitationsViewModel.fetchInvitations does.
 */
public final class InvitationUpdateCallback implements ApiCallback<List<Invitation>> {
    public final InvitationsViewModel viewModel;

    public InvitationUpdateCallback(InvitationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Exception e) {
        // postValue works from any thread; if two posts land before the main thread runs,
        // observers see only the last one.
        viewModel.invitationsResource.postValue(Resource.error("Error contacting the server", null));
    }

    @Override
    public void onSuccess(List<Invitation> invitations) {
        if (invitations == null) {
            viewModel.invitationsResource.postValue(Resource.error("No invitations found", null));
        } else {
            viewModel.invitationsResource.postValue(Resource.success(invitations));
        }
    }
}
