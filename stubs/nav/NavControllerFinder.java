package nav;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * Stand-in for androidx.navigation.Navigation under another name; hands each call on to the real
 * class.
 */
public final class NavControllerFinder {

    private NavControllerFinder() {
    }

    /** Navigation.findNavController(view). */
    public static NavigationController find(View view) {
        return new NavigationController(Navigation.findNavController(view));
    }

    /** Navigation.findNavController(view). */
    public static NavigationController findController(View view) {
        return find(view);
    }
}
