package nav;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

/**
 * Stand-in for androidx.navigation.NavController under another name: wraps the real controller
 * and hands each call on to it.
 */
public final class NavigationController {
    public final NavController controller;

    public NavigationController(NavController controller) {
        this.controller = controller;
    }

    public NavDestination getCurrentDestination() {
        return controller.getCurrentDestination();
    }

    public void navigate(NavDirections directions) {
        controller.navigate(directions);
    }

    public void navigate(int resId, Bundle args, NavOptions navOptions) {
        controller.navigate(resId, args, navOptions);
    }

    /** navigate(resId, args, navOptions). */
    public void navigateTo(int resId, Bundle args, NavOptions navOptions) {
        controller.navigate(resId, args, navOptions);
    }
}
