/*
 * Contract the generated component is cast to for injecting a DashboardAlertsFragment.
 */
package app.dashboard;

import com.jaldevik.jcboperator.ui.dashboard.DashboardAlertsFragment;

public interface DashboardAlertsFragmentInjector {
    void inject(DashboardAlertsFragment dashboardAlertsFragment);
}
