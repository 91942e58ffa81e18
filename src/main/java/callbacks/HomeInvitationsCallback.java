package callbacks;

import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

import java.util.List;

import app.api.ApiCallback;
import app.holder.ValueHolder;

/**
 * Posts the fetched invitations to the home view model as a one-time event.
 */
public final class HomeInvitationsCallback implements ApiCallback<List<Invitation>> {
    public final HomeViewModel viewModel;

    public HomeInvitationsCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Exception e) {
        viewModel.logger.logError("HomeViewModel", e);
    }

    @Override
    public void onSuccess(List<Invitation> invitations) {
        if (invitations != null) {
            viewModel.invitations.postValue(new ValueHolder<>(invitations));
        }
    }
}
