/*
 * Stops the alerts screen's pull-to-refresh spinner once the asset repository reports back for a
 * dashboard request, whether the load succeeded or failed. Both callbacks read the fragment's
 * binding at call time and do nothing when it is null.
 */
package app.dashboard;

import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.ui.dashboard.DashboardAlertsFragment;

import app.databinding.DashboardAlertsBinding;

public class DashboardAlertsRefreshListener implements AssetRepository.DashboardCallback {

    public final DashboardAlertsFragment fragment;

    public DashboardAlertsRefreshListener(DashboardAlertsFragment dashboardAlertsFragment) {
        this.fragment = dashboardAlertsFragment;
    }

    @Override
    public void onDataError(Exception exc, AssetRepository.DASHBOARD_ENDPOINTS endpoints) {
        // The reported endpoint and exception are not consulted; any outcome ends the refresh.
        DashboardAlertsBinding dashboardAlertsBinding = this.fragment.binding;
        if (dashboardAlertsBinding != null) {
            dashboardAlertsBinding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onDataLoaded(AssetRepository.DASHBOARD_ENDPOINTS endpoints) {
        DashboardAlertsBinding dashboardAlertsBinding = this.fragment.binding;
        if (dashboardAlertsBinding != null) {
            dashboardAlertsBinding.swipeRefresh.setRefreshing(false);
        }
    }
}
