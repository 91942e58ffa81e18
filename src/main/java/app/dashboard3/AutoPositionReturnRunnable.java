/*
 * Runs one of four actions on a DashboardAutoPositionReturnViewModel, chosen by mode. Modes 0 and
 * 1 reset the load or dig status to NOT_SET. Mode 2 marks load as SET and every other mode marks
 * dig as SET. Each set action first drops the pending load or dig runnable from the view model's
 * handler, then stores the current time under a saved-state key before publishing the new status
 * and flag.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.DashboardAutoPositionReturnViewModel;

public final class AutoPositionReturnRunnable implements Runnable {

    public final int mode;
    public final DashboardAutoPositionReturnViewModel viewModel;

    public AutoPositionReturnRunnable(DashboardAutoPositionReturnViewModel viewModel, int mode) {
        this.mode      = mode;
        this.viewModel = viewModel;
    }

    @Override public void run() {
        DashboardAutoPositionReturnViewModel vm = viewModel;

        switch (mode) {
            case 0:
                vm.loadStatus.setValue(DashboardAutoPositionReturnViewModel.SetStatus.NOT_SET);
                break;

            case 1:
                vm.digStatus.setValue(DashboardAutoPositionReturnViewModel.SetStatus.NOT_SET);
                break;

            case 2:
                // Removing the queued loadRunnable before marking SET keeps it from running after
                // load has been set.
                vm.handler.removeCallbacks(vm.loadRunnable);
                vm.savedState.set("loadSetTimestamp", System.currentTimeMillis());
                vm.loadStatus.setValue(DashboardAutoPositionReturnViewModel.SetStatus.SET);
                vm.loadSet.setValue(true);
                break;

            default:
                vm.handler.removeCallbacks(vm.digRunnable);
                vm.savedState.set("digSetTimestamp", System.currentTimeMillis());
                vm.digStatus.setValue(DashboardAutoPositionReturnViewModel.SetStatus.SET);
                vm.digSet.setValue(true);
        }
    }
}
