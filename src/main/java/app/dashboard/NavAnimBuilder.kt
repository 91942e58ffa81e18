/*
 * Sets the default enter, exit, pop-enter and pop-exit navigation animations, and
 * DashboardNavOptions applies them through options.anim.
 */
package app.dashboard

import androidx.navigation.AnimBuilder
import com.jaldevik.jcboperator.R

internal val NavAnimBuilder: AnimBuilder.() -> Unit = {
    // Animations for navOptions builder
    enter = R.anim.nav_default_enter_anim
    exit = R.anim.nav_default_exit_anim
    popEnter = R.anim.nav_default_pop_enter_anim
    popExit = R.anim.nav_default_pop_exit_anim
}
