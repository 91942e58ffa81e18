/*
 * Lists metric ranges in a RecyclerView whose adapter hands each selection to the view model's
 * onMetricsRangeSelected. The view model's metricsRange LiveData is observed through a UiObserver
 * built on this fragment as the ItemModel. The binding lives from onCreateView to onDestroyView,
 * and onViewCreated depends on that window. A back click navigates up.
 */
package com.jaldevik.jcboperator.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jaldevik.jcboperator.R
import com.jaldevik.jcboperator.viewmodel.DashboardSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.DashboardSettingsAdapter
import app.dashboard.HiltDashboardSettingsFragmentBase
import app.databinding.MetricsRangeBinding
import app.dashboard2.UiObserver
import app.metrics.ItemModel

/**
 * Dashboard Settings Fragment
 */
@AndroidEntryPoint
class DashboardSettingsFragment : HiltDashboardSettingsFragmentBase(),
    ItemModel {

    /**
     * This is non-null only between onCreateView and onDestroyView, which is the window in which
     * onViewCreated reads it with !!.
     */
    private var binding: MetricsRangeBinding? = null
    /**
     * Scoped to this fragment, so the selected range survives configuration changes.
     */
    private val viewModel by viewModels<DashboardSettingsViewModel>()

    // Adapter for the metrics ranges
    lateinit var adapter: DashboardSettingsAdapter

    /**
     * On Create View
     */
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<MetricsRangeBinding>(
            inflater, R.layout.fragment_dashboard_settings,
            container, false
        )
        // Kept so that onViewCreated can attach the adapter and handler.
        this.binding = binding

        // Return
        return binding.root
    }

    /**
     * We release the reference to the binding object.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree while the fragment itself may still live on the back stack.
        binding = null
    }

    /**
     * View Created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Create the adapter
        adapter = DashboardSettingsAdapter(viewModel::onMetricsRangeSelected)

        // Observe the view model
        viewModel.metricsRange.observe(
            viewLifecycleOwner,
            UiObserver(this)
        )

        // Attach the adapter
        val list: RecyclerView = binding!!.recyclerView
        // A new adapter is built on every onViewCreated, so each view gets its own. Reading
        // adapter before the first onViewCreated throws UninitializedPropertyAccessException.
        list.adapter = adapter

        // Bind the handler
        binding!!.item = this
    }

    /**
     * Pops the controller that holds this fragment, returning to the previous destination.
     */
    override fun onBackClick(view: View) {

        // Go back
        findNavController().navigateUp()
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
