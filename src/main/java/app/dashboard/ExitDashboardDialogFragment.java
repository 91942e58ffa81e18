/*
 * Confirmation dialog for leaving the dashboard, rendered from a data-bound layout. onCreateView
 * inflates and binds the layout, onViewCreated sets the view lifecycle owner and passes the
 * fragment itself as the layout's item, and onCreateDialog adjusts the window before content is
 * added.
 */
package app.dashboard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldevik.jcboperator.R;

import app.databinding.ExitDialogBinding;

import app.dialogs.AssetItem;

public class ExitDashboardDialogFragment extends HiltExitDialogFragmentBase implements AssetItem {
    public ExitDialogListener listener;

    public interface ExitDialogListener {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_exit_dashboard, viewGroup, false);
        androidx.databinding.DataBindingUtil.bind(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ExitDialogBinding exitDialogBinding = (ExitDialogBinding) getBinding();
        if (exitDialogBinding != null) {
            exitDialogBinding.setLifecycleOwner(getViewLifecycleOwner());
            // The fragment implements AssetItem, so the layout's item variable points back at it
            // and its bound expressions resolve against this object.
            exitDialogBinding.setItem(this);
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
