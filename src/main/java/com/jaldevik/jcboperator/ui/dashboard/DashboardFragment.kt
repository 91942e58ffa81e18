/*
 * Hosts the dashboard: it inflates a data-bound layout whose content container holds a nested
 * navigation host, turns view-model events into navigation or dialogs, and ties the Bluetooth link
 * to the fragment's own lifetime. onCreate registers a link-error listener and pairs with the
 * device passed in the arguments. onDestroy removes that listener and cancels pairing unless the
 * activity is only being recreated. Battery broadcasts are received only between onResume and
 * onPause, and each one posts a percentage into the view model. A back press on the nested home
 * destination and the refresh action both emit the metrics event, which onViewCreated wires to a
 * DashboardClickListener built with BACK_CLICK.
 */
package com.jaldevik.jcboperator.ui.dashboard

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import dashboard.DashboardPresenter
import com.jaldevik.jcboperator.R
import com.jaldevik.jcboperator.viewmodel.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.HiltDashboardFragmentBase
import app.databinding.DashboardBindingBase
import app.diagnostics.Logger2
import holder.EventObserver
import app.holder.ValueHolder
import javax.inject.Inject
import app.dashboard2.UiObserver
import app.ui.startup.ActivityFilter
import app.ui.startup.NavDestinationListener
import app.dashboard.DashboardClickListener
import com.jaldevik.jcboperator.bluetooth.BluetoothManager

/**
 * Main dashboard fragment
 * - layout: res/layout/fragment_dashboard.xml
 */
@AndroidEntryPoint
class DashboardFragment : HiltDashboardFragmentBase(), DashboardPresenter,
    ActivityFilter {

    /**
     * Filled by Hilt field injection when the fragment attaches, and stays null before then.
     */
    @JvmField @Inject
    var injector: Logger2? = null

    /**
     * Injected by Hilt before onCreate runs, which is why onCreate can dereference it with !!.
     */
    @JvmField @Inject
    var bluetoothManager: BluetoothManager? = null

    /** A failed or lost link to the machine opens the connection-lost dialog. */
    private val linkListener = BluetoothManager.Listener {
        // This is the same call that onAlertsEvent makes, so a link failure and an alerts event
        // end in the same place.
        DashboardClickListener(this, DashboardClickListener.CONNECTION_LOST).onResult(null)
    }

    /**
     * Set in onCreateView and cleared only in onDestroy; every reader uses !!, so it may only be
     * read while a view exists.
     */
    var binding: DashboardBindingBase? = null
        private set

    /**
     * Scoped to this fragment, so it outlives configuration changes while the fragment stays
     * alive.
     */
    val viewModel by viewModels<DashboardViewModel>()

    /**
     * Navigation controller of the nested host
     */
    val navController: NavController
        get() {
            // Looked up again on each access from the container's NavHostFragment; it throws while
            // binding is null, before onCreateView or after onDestroy.
            return binding!!.contentContainer.getFragment<NavHostFragment>().navController
        }

    /**
     * Battery Status
     */
    private val batteryReceiver = object :
        android.content.BroadcastReceiver() {

        override fun onReceive(
            context: Context,
            intent: Intent
        ) {

            // The receiver is registered only for this action, so the check merely guards against
            // other intents.
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                // A missing extra falls back to INITIAL_BATTERY, which is 0 and therefore yields a
                // percent of 0.
                val level = intent.getIntExtra(
                    BatteryManager.EXTRA_LEVEL,
                    INITIAL_BATTERY
                )
                val scale = intent.getIntExtra(
                    BatteryManager.EXTRA_SCALE,
                    INITIAL_BATTERY
                )
                // The zero check prevents division by zero. Otherwise integer math truncates: for
                // example, level 37 and scale 50 give 37*100/50 = 74.
                val percent = if (level == 0 || scale == 0)
                    0
                else
                    level * WHOLE_NUMBER / scale
                // postValue queues the update onto the main thread, so observers see it on a later
                // pass of the main loop.
                viewModel.alertCount.postValue(percent)
            }
        }
    }

    /**
     * On Create View
     */
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = DataBindingUtil.inflate<DashboardBindingBase>(
            inflater, R.layout.fragment_dashboard,
            container, false
        )
        // Stored so that onViewCreated and navController can reach the inflated views later.
        this.binding = binding

        // Return
        return binding.root
    }

    /**
     * Connects to the machine that the bluetoothDevice argument hands on, unless it is the current one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = bluetoothManager!!
        // Added on every onCreate and removed in onDestroy, so a recreated fragment does not leave
        // the old instance registered.
        manager.errorListeners.add(linkListener)
        val device = arguments?.getParcelable<BluetoothDevice>("bluetoothDevice")
        // A missing argument skips pairing. After a rotation, the same device is already current,
        // so the link is not paired again.
        if (device != null && manager.currentDevice?.bluetoothDevice != device) manager.pairDevice(device)
    }

    /**
     * We release the reference to the binding object.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Leaving the dashboard closes the link; a configuration change keeps it.
        bluetoothManager?.errorListeners?.remove(linkListener)
        // A null activity counts as leaving, because only an explicit true value keeps the link
        // open.
        if (activity?.isChangingConfigurations != true) bluetoothManager?.cancelPairing()
    }

    /**
     * Pause
     */
    override fun onPause() {
        super.onPause()
        // Balances the registration in onResume, so the receiver is never registered twice.
        activity?.unregisterReceiver(batteryReceiver)
    }

    /**
     * Resume
     */
    override fun onResume() {
        super.onResume()
        // Battery-changed is a sticky broadcast, so onReceive fires at once with the current level
        // as well as on later changes.
        activity?.registerReceiver(
            batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    /**
     * View Created
     */
    override fun onViewCreated(view: View,
        savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Bind the layout variables
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Lets layout expressions call this fragment's presenter methods, such as onRefresh.
        binding!!.presenter = this
        binding!!.viewModel = viewModel

        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is not duplicated when onViewCreated runs again.
        viewModel.navDestination.observe(
            viewLifecycleOwner,
            UiObserver(this)
        )
        // A telemetry event returns the nested host to its home destination.
        viewModel.telemetryEvent.observe(
            viewLifecycleOwner,
            EventObserver(::onTelemetryEvent)
        )
        // One listener instance is created per view and receives each unconsumed metrics event.
        viewModel.metricsEvent.observe(
            viewLifecycleOwner,
            EventObserver(DashboardClickListener(this, DashboardClickListener.BACK_CLICK)::onResult)
        )
        // An alerts event opens the same connection-lost path that linkListener uses.
        viewModel.alertsEvent.observe(
            viewLifecycleOwner,
            EventObserver(::onAlertsEvent)
        )
        // The exit dialog's confirmation leaves the dashboard
        viewModel._exitTrigger.observe(
            viewLifecycleOwner,
            EventObserver(::onMetricEvent)
        )

        // Register for callbacks
        navController.addOnDestinationChangedListener(
            NavDestinationListener(this)
        )
    }

    private fun onTelemetryEvent(content: Any?) {
        // Navigates the nested controller, not the one that holds this fragment.
        navController.navigate(R.id.dashboardHomeFragment)
    }

    private fun onMetricEvent(content: Any?) {
        // findNavController resolves the controller that holds this fragment, so this leaves the
        // dashboard itself rather than a nested screen.
        findNavController().navigateUp()
    }

    private fun onAlertsEvent(content: Any?) {
        DashboardClickListener(this, DashboardClickListener.CONNECTION_LOST).onResult(null)
    }

    /**
     * Emits the metrics event
     */
    override fun onRefresh(view: View) {
        // Emits the same event as a back press on home, which asks whether to leave the dashboard.
        viewModel.metricsEvent.value = ValueHolder(null)
    }

    /**
     * Update the destination
     */
    override fun onDestinationSelected(id: Int) {

        // Setting navDestination also feeds the UiObserver attached in onViewCreated.
        val model = viewModel

        // Update
        model.navDestination.value = id
        // Alerts are loaded only for the alerts destination, and only when the repository has a
        // current asset; otherwise only the destination changes.
        if (id == R.id.dashboardAlertsFragment) {
            val asset = model.repository.currentAsset
            if (asset != null)
                model.database.loadAlerts(asset, model.endpointCallback, true)
        }
    }

    /**
     * Press the back / home button
     */
    override fun test(activity: Activity): Boolean {

        val navController = navController
        // Returns true only on the nested home destination, meaning the back press was handled
        // here. Any other destination, or none, returns false.
        return when (navController.currentDestination?.id) {

            // Already on the home destination
            R.id.dashboardHomeFragment -> {

                // Emit changes
                viewModel.metricsEvent.value = ValueHolder(null)
                true
            }
            else ->
                false
        }
    }

    companion object {
        /**
         * INITIAL_BATTERY is the fallback for missing extras, and WHOLE_NUMBER scales the
         * level-to-scale fraction to a percentage.
         */
        const val INITIAL_BATTERY = 0
        private const val WHOLE_NUMBER = 100
    }
}
