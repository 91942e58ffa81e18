/*
 * Passes the list returned by an API call to Preconditions.update with the
 * NoOrganisationViewModel's invitations. The failure callback does nothing, so errors leave
 * invitations as they were.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.NoOrganisationViewModel;

import app.api.ApiCallback;
import app.util.Preconditions;

import java.util.List;

public class OrganisationCallback implements ApiCallback {

    public final NoOrganisationViewModel viewModel;

    public OrganisationCallback(NoOrganisationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void onSuccess(Object obj) {
        List list = (List) obj;
        Preconditions.update(viewModel.invitations, list);
    }

    @Override public void onFailure(Exception e) {}
}
