/*
 * Reports a failed auto e-fence request on the view model. Mode 0 posts the set-height failure
 * message and clears entryRequested; any other mode posts the set-distance failure and clears
 * exitRequested. Either way the message resource id is wrapped in a ValueHolder before it is set
 * on events.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.DashboardAutoEFenceViewModel;

import app.holder.ValueHolder;

public final class DashboardAutoEFenceRunnable implements Runnable {

    public final int mode;
    public final DashboardAutoEFenceViewModel viewModel;

    public DashboardAutoEFenceRunnable(DashboardAutoEFenceViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override public void run() {
        switch (mode) {
            case 0:
                viewModel.events.setValue(new ValueHolder(R.string.dashboard_auto_e_fence_set_height_failed));
                viewModel.entryRequested.setValue(false);
                break;

            default:
                viewModel.events.setValue(new ValueHolder(R.string.dashboard_auto_e_fence_set_distance_failed));
                viewModel.exitRequested.setValue(false);
        }
    }
}
