package app.report;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.asset.EmailReportFragment;

/**
 * Once the report's emails are stored, moves on from the email report to saving the check.
 */
public final class OpenSaveCheckTask implements Runnable {

    public final EmailReportFragment fragment;
    public final View view;

    public OpenSaveCheckTask(EmailReportFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        Bundle args = new Bundle();
        // The email report view model keeps the check's local id.
        args.putString("checkLocalId", fragment.viewModel.reportEmail);
        Navigation.findNavController(view).navigate(R.id.action_emailReport_to_saveCheck, args);
    }
}
