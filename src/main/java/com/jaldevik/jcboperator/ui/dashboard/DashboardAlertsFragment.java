/*
 * Dashboard screen listing the asset's alerts, with pull-to-refresh. onCreateView inflates the
 * binding, wires in the view model, this fragment as handler and an alerts adapter, and registers
 * the fragment for refresh. onRefresh asks the view model's database object to reload alerts.
 * stopRefreshing turns the spinner off when the callback reports either outcome.
 */
package com.jaldevik.jcboperator.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.AlertsAdapter;

import alerts.DashboardAlertsHandler;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel;

import app.dashboard.HiltDashboardAlertsFragmentBase;

import app.databinding.DashboardAlertsBinding;

import androidx.lifecycle.ViewModelProvider;


public class DashboardAlertsFragment extends HiltDashboardAlertsFragmentBase implements DashboardAlertsHandler, SwipeRefreshLayout.OnRefreshListener {
    public DashboardAlertsViewModel viewModel;
    public DashboardAlertsBinding   binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = (DashboardAlertsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_alerts, parent, false, DataBindingUtil.getDefaultComponent());
        // Scoped to this fragment, so the view model outlives view recreation for as long as the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(DashboardAlertsViewModel.class);
        // Uses the view's lifecycle owner, so LiveData bindings stop updating once the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setHandler(this);
        binding.alertsList.setAdapter(new AlertsAdapter());
        binding.swipeRefresh.setOnRefreshListener(this);
        return binding.e;
    }

    /**
     * The binding is dropped here and only rebuilt in onCreateView. Code running after this point must not
     * assume binding is non-null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Pull-to-refresh loads the asset's alerts from the server again; the spinner stops once the
     * load ends either way.
     */
    @Override
    public void onRefresh() {
        // Without an asset there is nothing to load, so the spinner stops at once.
        if (viewModel.asset == null) {
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        viewModel.database.loadAlerts(viewModel.asset, new AssetRepository.DashboardCallback() {
            @Override
            public void onDataLoaded(AssetRepository.DASHBOARD_ENDPOINTS endpoint) {
                stopRefreshing();
            }

            @Override
            public void onDataError(Exception error, AssetRepository.DASHBOARD_ENDPOINTS endpoint) {
                stopRefreshing();
            }
        }, true);
    }

    /**
     * The spinner change is posted to the UI thread whatever thread the callback runs on. Binding
     * is rechecked there because the view may have been destroyed in the meantime. With no
     * activity attached, nothing happens.
     */
    public final void stopRefreshing() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            });
        }
    }
}
