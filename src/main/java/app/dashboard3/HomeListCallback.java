/*
 * Handles an API result for the home screen by passing the returned list to Preconditions.update
 * together with the view model's invitations. Failures do nothing here, leaving invitations
 * unchanged.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

import app.api.ApiCallback;
import app.util.Preconditions;

import java.util.List;

public class HomeListCallback implements ApiCallback {

    public final HomeViewModel viewModel;

    public HomeListCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void onSuccess(Object obj) {
        List list = (List) obj;
        Preconditions.update(viewModel.invitations, list);
    }

    @Override public void onFailure(Exception e) {}
}
