/*
 * Contract the generated component is cast to for injecting a DashboardHomeFragment.
 */
package app.dashboard;

import com.jaldevik.jcboperator.ui.dashboard.DashboardHomeFragment;

public interface DashboardHomeFragmentInjector {
    void inject(DashboardHomeFragment dashboardHomeFragment);
}
