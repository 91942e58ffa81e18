package com.jaldevik.jcboperator.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.AlertsAdapter;

import callbacks.AlertsHandler;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel;

import app.dashboard.HiltDashboardAlertsFragmentBase;

import app.databinding.DashboardAlertsBinding;

import j1.h0_2;

import v0.g_2;

/**
 * Alerts list with pull-to-refresh; this fragment receives the refresh and alert-handler
 * callbacks.
 */
public class DashboardAlertsFragment extends HiltDashboardAlertsFragmentBase implements AlertsHandler, SwipeRefreshLayout.OnRefreshListener {
    public DashboardAlertsViewModel viewModel;
    public DashboardAlertsBinding   binding;

    @Override
    public View Q(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = (DashboardAlertsBinding) ViewDataBinding.k(inflater, R.layout.fragment_dashboard_alerts, parent, false, g_2.b);
        viewModel = new h0_2(this).a(DashboardAlertsViewModel.class);
        binding.v(E());
        binding.setViewModel(viewModel);
        binding.setHandler(this);
        binding.alertsList.setAdapter(new AlertsAdapter());
        binding.refreshLayout.setOnRefreshListener(this);
        return binding.e;
    }

    /**
     * The binding is dropped here and only rebuilt in Q. Code running after this point must not
     * assume binding is non-null.
     */
    @Override
    public void S() {
        Q = true;
        binding = null;
    }
}
