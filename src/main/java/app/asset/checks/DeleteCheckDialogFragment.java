package app.asset.checks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding.DeleteCheckDialogBindingBase;
import app.diagnostics.Logger2;
import app.presenters.DeleteCheckPresenter;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel;

/**
 * Dialog shown for a check that may be deleted.
 */
public class DeleteCheckDialogFragment extends HiltDialogFragmentBaseB implements DeleteCheckPresenter {

    public AssetDetailsViewModel viewModel;

    // Gives access to the list item that is refreshed when the dialog closes unconfirmed
    public interface Listener { }
    /**
     * Listener declares no methods. onDismiss casts it to CheckDeleteCallback, so any other
     * implementation throws ClassCastException there.
     */
    public Listener listener;

    // Set once the deletion is confirmed; otherwise the list item is refreshed on dismiss
    public boolean confirmed;

    public String checkToDeleteLocalId;

    public Logger2 errorLogger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_check, container, false);
        androidx.databinding.DataBindingUtil.bind(view);
        if (savedInstanceState != null) {
            checkToDeleteLocalId = savedInstanceState.getString("CheckToDeleteLocalId");
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id survives recreation. listener is not saved, so a recreated dialog skips the
        // row refresh in onDismiss.
        outState.putString("CheckToDeleteLocalId", checkToDeleteLocalId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Taken from the parent fragment rather than from this dialog.
        viewModel = new androidx.lifecycle.ViewModelProvider(requireParentFragment()).get(AssetDetailsViewModel.class);

        DeleteCheckDialogBindingBase binding =  (DeleteCheckDialogBindingBase) getBinding();
        if (binding != null) {
            // Important! Set the LifeCycleOwner so that the binding can observe LiveData updates and handle Callbacks
            binding.v(getViewLifecycleOwner());

            // Pass the presenter (this view) to the layout itself
            binding.setPresenter(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // If not confirmed, refresh the list item at the stored position
        if (!confirmed) {
            Listener callback = listener;
            if (callback != null) {
                CheckDeleteCallback deleteCallback = (CheckDeleteCallback) callback;
                PreviousChecksFragment fragment = deleteCallback.fragment;
                int position = deleteCallback.tabIndex;
                // Uses the position stored when the dialog opened. If the list has changed since,
                // a different row is refreshed.
                fragment.adapter.notifyItemChanged(position);
            }
        }
    }

    // <editor-fold desc="-- General --">

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A window feature must be requested before content is set, so it is done right after
            // the dialog is created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    // </editor-fold>

}
