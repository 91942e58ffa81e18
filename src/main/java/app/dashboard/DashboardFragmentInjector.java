/*
 * Contract the generated component is cast to for injecting a DashboardFragment.
 */
package app.dashboard;

import com.jaldevik.jcboperator.ui.dashboard.DashboardFragment;

public interface DashboardFragmentInjector {
    void inject(DashboardFragment dashboardFragment);
}
