/*
 * Reloads dashboard data through DashboardViewModel.loadData. Mode 0 also reposts the view model's
 * periodicRefresh runnable on its handler so the reload repeats, while other modes reload once.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.DashboardViewModel;

public final class DashboardRefreshRunnable implements Runnable {

    public final int mode;
    public final DashboardViewModel viewModel;

    public DashboardRefreshRunnable(DashboardViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override public void run() {
        switch (mode) {
            case 0: {
                DashboardViewModel vm = viewModel;
                vm.loadData();
                // reload again in 15 minutes
                vm.handler.postDelayed(vm.periodicRefresh, 900000L);
                break;
            }
            default:
                viewModel.loadData();
        }
    }
}
