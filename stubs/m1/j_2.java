package m1;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

/**
 * Stand-in for androidx.navigation.NavController under its shortened name: wraps the real
 * controller and hands each call on to it.
 */
public final class j_2 {

    public final NavController controller;

    public j_2(NavController controller) {
        this.controller = controller;
    }

    /** getCurrentDestination(). */
    public NavDestination h() {
        return controller.getCurrentDestination();
    }

    /** navigate(resId, args, navOptions). */
    public void l(int resId, Bundle args, NavOptions navOptions) {
        controller.navigate(resId, args, navOptions);
    }

    /** navigate(directions). */
    public void n(NavDirections directions) {
        controller.navigate(directions);
    }

    /** popBackStack(). */
    public boolean o() {
        return controller.popBackStack();
    }

    /** popBackStack(destinationId, inclusive). */
    public boolean p(int destinationId, boolean inclusive) {
        return controller.popBackStack(destinationId, inclusive);
    }
}
