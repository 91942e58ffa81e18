package app.tasks;

import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;

import java.util.ArrayList;
import java.util.Collections;

import app.dashboard3.SaveCheckSyncListener;

/**
 * Sends the check being saved to the server; its result reaches the view model's save status.
 */
public final class SaveCheckTask implements Runnable {

    public final SaveCheckViewModel viewModel;

    public SaveCheckTask(SaveCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        ArrayList<String> localIds = new ArrayList<>(Collections.singletonList(viewModel.pendingCheckId));
        viewModel.syncProcess.syncChecks(localIds, new SaveCheckSyncListener(viewModel, 0));
    }
}
