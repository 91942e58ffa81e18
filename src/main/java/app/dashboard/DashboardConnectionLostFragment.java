/*
 * Dialog telling the user the dashboard lost its connection, with a flag for whether an API
 * problem caused it. The flag comes from the fragment arguments in onCreate, which runs before
 * onViewCreated hands it, the dialog handler and the view lifecycle owner to the data binding. The
 * window is configured in onCreateDialog, before any layout exists.
 */
package app.dashboard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldevik.jcboperator.R;

import app.databinding.ConnectionLostDialogBinding;

import presenter.ConnectionLostDialogHandler;

public class DashboardConnectionLostFragment extends HiltConnectionLostFragmentBase implements ConnectionLostDialogHandler {

    public boolean apiIssue;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_dashboard_connection_lost, viewGroup, false);
        // The returned binding is not kept; onViewCreated obtains it again through getBinding.
        androidx.databinding.DataBindingUtil.bind(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ConnectionLostDialogBinding connectionLostDialogBinding = (ConnectionLostDialogBinding) getBinding();
        if (connectionLostDialogBinding != null) {
            connectionLostDialogBinding.setLifecycleOwner(getViewLifecycleOwner());
            connectionLostDialogBinding.setDialogHandler(this);
            connectionLostDialogBinding.setApiError(this.apiIssue);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as false, and without arguments the field keeps its default
            // false, so the plain connection-lost variant shows.
            this.apiIssue = arguments.getBoolean("API_ISSUE_KEY");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        if (onCreateDialog.getWindow() != null) {
            // Dialog without title, status bar hidden
            onCreateDialog.getWindow().requestFeature(1);
            onCreateDialog.getWindow().getDecorView().setSystemUiVisibility(4);
        }
        return onCreateDialog;
    }
}
