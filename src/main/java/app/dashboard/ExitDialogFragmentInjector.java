/*
 * Contract the generated component is cast to for injecting an ExitDashboardDialogFragment.
 */
package app.dashboard;

public interface ExitDialogFragmentInjector {
    void inject(ExitDashboardDialogFragment exitDashboardDialogFragment);
}
