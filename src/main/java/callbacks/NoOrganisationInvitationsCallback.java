package callbacks;

import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.viewmodel.NoOrganisationViewModel;

import java.util.List;

import app.api.ApiCallback;
import app.holder.ValueHolder;

/**
 * Posts the fetched invitations to the no-organisation view model as a one-time event; a failed
 * fetch leaves the screen as it is.
 */
public final class NoOrganisationInvitationsCallback implements ApiCallback<List<Invitation>> {
    public final NoOrganisationViewModel viewModel;

    public NoOrganisationInvitationsCallback(NoOrganisationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(List<Invitation> invitations) {
        if (invitations != null) {
            viewModel.invitations.postValue(new ValueHolder<>(invitations));
        }
    }
}
