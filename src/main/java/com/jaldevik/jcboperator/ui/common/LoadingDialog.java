/*
 * Loading dialog that shows a message and, while open, makes the host activity's window ignore
 * touches. onCreateDialog sets the touch block and onDismiss lifts it. When the dialog is
 * destroyed with a listener attached, it moves the scanner screen to a success or failure result,
 * depending on what the repository's resource holds.
 */
package com.jaldevik.jcboperator.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavDirections;

import bridge.BridgeDispatcher;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;

import scanner.ui.ScannerToResultFailedAction;
import scanner.ui.ScannerToResultSuccessAction;

import androidx.navigation.Navigation;

import navargs.LoadingDialogArgs;

/**
 * Used to show and hide a loading dialog
 */

public class LoadingDialog extends DialogFragment {

    public interface LoadingDialogListener { }

    public LoadingDialogListener listener;
    public String                message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Message precedence: arguments win over the message field whenever arguments exist, and a
        // null from either source falls back to the loading string. Example: with the field set to
        // "Saving" and arguments whose message is null, the loading string is shown, not "Saving".
        View rootView = inflater.inflate(R.layout.dialog_loading, parent, false);
        // Get message from safe args if provided
        String messageText = message;

        if (getArguments() != null) {

            LoadingDialogArgs args = LoadingDialogArgs.fromBundle(getArguments());
            messageText = args.getMessage();
        }

        if (messageText == null) {
            messageText = getString(R.string.loading);
        }

        // Set text
        TextView textView = rootView.findViewById(R.id.loading_dialog_message);
        textView.setText(messageText);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            // The listener must be a BridgeDispatcher whose target is a ScannerFragment, or these
            // casts throw.
            ScannerFragment target = (ScannerFragment) ((BridgeDispatcher) listener).target;

            // Lifecycle states are ordered and RESUMED is the highest, so this passes only while
            // the scanner is resumed; otherwise no navigation happens.
            if (target.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                target.loadingDialog = null;

                Resource tmp = target.viewModel.repository.resourceLiveData.getValue();
                boolean resourceHasData = tmp != null && tmp.data != null;
                // A network failure is recognised only by the resource message containing the text
                // UnknownHostException. The failure route receives it as the isNetworkError
                // argument.
                boolean isNetworkError = tmp != null && tmp.message != null && tmp.message.contains("UnknownHostException");

                if (target.getActivity() != null) {
                    // pass search query to next page
                    NavDirections navDirections;
                    // Data present means success regardless of any message; both routes carry the
                    // last scanned value.
                    if (resourceHasData) {
                        navDirections = new ScannerToResultSuccessAction(target.viewModel.lastScanned, null);
                    } else {
                        ScannerToResultFailedAction failedAction = new ScannerToResultFailedAction(target.viewModel.lastScanned, null);
                        failedAction.arguments.put("isNetworkError", isNetworkError);
                        navDirections = failedAction;
                    }
                    Navigation.findNavController(target.getActivity(), R.id.nav_host_fragment).navigate(navDirections);
                }
            }

            // Cleared whether or not navigation happened, so a later destroy finds no listener and
            // does nothing.
            listener = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the FLAG_NOT_TOUCHABLE set in onCreateDialog. Without this the window would stay untouchable
        // after the dialog closes.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        if (getActivity() != null) {
            // Block touches on the activity while the dialog is shown
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        return dialog;
    }
}
