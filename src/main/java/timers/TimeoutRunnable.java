package timers;

import com.jaldevik.jcboperator.viewmodel.DashboardWeighloadViewModel;

/**
 * Runs when the scale has not confirmed zeroing in time: the zeroing has failed.
 */
public final class TimeoutRunnable implements Runnable {

    public final DashboardWeighloadViewModel viewModel;

    public TimeoutRunnable(DashboardWeighloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.onZeroFailed();
    }
}
