package app.dashboard

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.jaldevik.jcboperator.ui.dashboard.DashboardFragment

/**
 * Builds the navigation options used by the dashboard.
 */
class DashboardNavOptions(private val fragment: DashboardFragment) : (NavOptionsBuilder) -> Unit {
    /**
     * Reads the controller's graph on every call, so the graph must already be set.
     */
    override fun invoke(options: NavOptionsBuilder) {
        // Avoid multiple copies of the same destination on top of the back stack
        options.launchSingleTop = true
        // Restore state when re-selecting a previously selected item
        options.restoreState = true
        // Pop up to the start destination of the graph
        options.popUpTo(fragment.navController.graph.findStartDestination().id, NavPopUpToSaved)
        options.anim(NavAnimBuilder)

    }
}
