/*
 * Shows the dashboard's home screen. onCreateView inflates a data-bound layout and makes this
 * fragment its click handler. onViewCreated then obtains a view model scoped to this fragment and
 * links it to the binding, which it reads back through getBinding instead of a field. A metrics
 * click moves to the metrics-range screen through an action in the navigation graph.
 */
package com.jaldevik.jcboperator.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.jaldevik.jcboperator.R
import com.jaldevik.jcboperator.viewmodel.DashboardHomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.HiltDashboardHomeFragmentBase
import app.databinding.DashboardHomeBinding
import app.diagnostics.Logger2
import javax.inject.Inject
import home.DashboardHomePresenter

/**
 * Dashboard Home
 * - layout: res/layout/fragment_dashboard_home.xml
 */
@AndroidEntryPoint
class DashboardHomeFragment : HiltDashboardHomeFragmentBase(),
    DashboardHomePresenter {

    /**
     * Filled by Hilt field injection when the fragment attaches.
     */
    @JvmField @Inject
    var injector: Logger2? = null

    // Only after created
    private lateinit var viewModel: DashboardHomeViewModel

    /**
     * On Create View
     */
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<DashboardHomeBinding>(
            inflater, R.layout.fragment_dashboard_home,
            container, false
        )
        // The handler is set before the view is returned, so layout click bindings reach
        // onMetricsClick from the first frame.
        binding.handler = this

        return binding.root
    }

    /**
     * View Created
     */
    override fun onViewCreated(view: View,
        savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Obtain the view model
        viewModel = ViewModelProvider(this).get(
            DashboardHomeViewModel::class.java
        )

        // Link the view model
        val binding = getBinding<DashboardHomeBinding>()
        // If getBinding returns null, the view model is still created but nothing is bound to it.
        if (binding != null) {
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
        }
    }

    /**
     * MetricsRange
     */
    override fun onMetricsClick(view: View) {
        // This fragment sits in the dashboard's nested host, so findNavController resolves that
        // host's controller, and the action must exist in its graph.
        findNavController().navigate(
            ActionOnlyNavDirections(R.id.action_dashboardHomeFragment_to_metricsRangeFragment)
        )
    }
}
