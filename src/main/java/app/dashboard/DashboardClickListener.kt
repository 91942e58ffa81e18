/*
 * Acts on the dashboard fragment when a result arrives, choosing the step by the action code it
 * was built with: go back to the asset details screen, show an exit confirmation dialog, or show a
 * connection-lost dialog that is told whether the device has a network. The exit dialog gets its
 * own instance of this class with the exiting action, so the dialog's callbacks come back through
 * this same type.
 */
package app.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.data.convert.ResultCallback
import com.jaldevik.jcboperator.R
import com.jaldevik.jcboperator.ui.dashboard.DashboardFragment

/**
 * Handles the dashboard events; [action] selects what is done when a result arrives.
 */
class DashboardClickListener(
    val fragment: DashboardFragment,
    private val action: Int
) : ResultCallback<Void>, ExitDashboardDialogFragment.ExitDialogListener {
    /**
     * The result value is never read; only the action code decides what happens.
     */
    override fun onResult(result: Void?) {
        when(action) {
            // With inclusive false, the asset details screen stays on the back stack and becomes
            // the visible destination.
            CANCEL_CLICK -> fragment.findNavController().popBackStack(R.id.assetDetailsFragment, false)
            BACK_CLICK -> {
                val dialogFragment = ExitDashboardDialogFragment()
                dialogFragment.show(fragment.childFragmentManager, "ExitDashboardDialogFragment")
                // The new listener carries IS_EXITING rather than BACK_CLICK, so a callback from
                // the dialog cannot open another exit dialog.
                dialogFragment.listener = DashboardClickListener(fragment, IS_EXITING)
            }
            else -> {
                // With no attached context the check gives false.
                val isConnected = fragment.context?.let {
                    val connectivityManager =
                        it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From Android Q onward, a network counts only if its capabilities report
                    // Wi-Fi, Ethernet or cellular transport.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        if (capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        ) true else false
                    } else {
                        // Before Q, the older active network info is used, and connecting counts
                        // the same as connected.
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) true else false
                    }
                } ?: false

                val dialogFragment = DashboardConnectionLostFragment()
                val bundle = Bundle()
                bundle.putBoolean("API_ISSUE_KEY", isConnected)
                dialogFragment.arguments = bundle
                dialogFragment.show(fragment.childFragmentManager, "ConnectionLostDialogFragment")
            }
        }

    }

    companion object {
        private const val CANCEL_CLICK = 0
        const val BACK_CLICK = 1
        const val CONNECTION_LOST = 2
        private const val IS_EXITING = 3
    }


}
