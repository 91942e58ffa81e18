/*
 * Contract the generated component is cast to for injecting a DashboardSettingsFragment.
 */
package app.dashboard;

import com.jaldevik.jcboperator.ui.dashboard.DashboardSettingsFragment;

public interface DashboardSettingsFragmentInjector {
    void inject(DashboardSettingsFragment dashboardSettingsFragment);
}
