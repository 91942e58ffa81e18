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

import androidx.lifecycle.Lifecycle;

import bridge.ScannerLoadingListener;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;

import scanner.ui.ScannerToResultFailedAction;
import scanner.ui.ScannerToResultSuccessAction;

import e1.c_2;

import m1.b0_2;
import m1.s_2;

import navargs.LoadingDialogArgs;

/**
 * Used to show and hide a loading dialog
 */

public class LoadingDialog extends c_2 {

    public interface LoadingDialogListener { }

    public LoadingDialogListener listener;
    public String                message;

    /**
     * Message precedence: navigation args, then the message field, then R.string.loading. When
     * args are present they replace the field, even if their message is null.
     */
    @Override
    public View Q(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_loading, parent, false);
        // Get message from safe args if provided
        String messageText = message;

        if (this.r != null) {

            LoadingDialogArgs args = LoadingDialogArgs.fromBundle(this.r);
            messageText = args.getMessage();
        }

        if (messageText == null) {
            messageText = D(R.string.loading);
        }

        // Set text
        TextView textView = rootView.findViewById(R.id.loading_dialog_message);
        textView.setText(messageText);
        return rootView;
    }

    /**
     * The listener must be a ScannerLoadingListener whose target is a ScannerFragment. It is
     * cleared at the end, so navigation runs at most once per listener.
     */
    @Override
    public void R() {
        Q = true;
        if (listener != null) {
            ScannerFragment target = (ScannerFragment) ((ScannerLoadingListener) listener).target;

            // Navigates only while the scanner screen is at least RESUMED, so a backgrounded
            // screen is not navigated.
            if (target.a0.b_4.compareTo(Lifecycle.State.RESUMED) >= 0) {
                target.loadingDialog = null;

                Resource tmp = target.viewModel.loadState.resourceLiveData.e();
                boolean resourceHasData = tmp != null && tmp.data != null;
                // A network failure is detected only by the text "UnknownHostException" appearing
                // in the resource message.
                boolean isNetworkError = tmp != null && tmp.message != null && tmp.message.contains("UnknownHostException");

                if (target.r() != null) {
                    // pass search query to next page
                    s_2 navDirections;
                    // Any loaded data goes to the success page. Otherwise the failed page is shown
                    // with the network-error flag.
                    if (resourceHasData) {
                        navDirections = new ScannerToResultSuccessAction(target.viewModel.searchString, null);
                    } else {
                        ScannerToResultFailedAction failedAction = new ScannerToResultFailedAction(target.viewModel.searchString, null);
                        failedAction.arguments.put("isNetworkError", isNetworkError);
                        navDirections = failedAction;
                    }
                    b0_2.a(target.r(), R.id.nav_host_fragment).n(navDirections);
                }
            }

            listener = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the FLAG_NOT_TOUCHABLE set in v0. Without this the window would stay untouchable
        // after the dialog closes.
        if (r() != null) {
            r().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public Dialog v0(Bundle savedInstanceState) {
        Dialog dialog = super.v0(savedInstanceState);

        if (dialog.getWindow() != null) {
            // Android requires requestFeature to run before any content is added to the window.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        if (r() != null) {
            // Block touches on the activity while the dialog is shown
            r().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        return dialog;
    }
}
