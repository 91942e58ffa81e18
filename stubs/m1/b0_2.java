package m1;

import android.app.Activity;
import android.view.View;

import androidx.navigation.Navigation;

/**
 * Stand-in for androidx.navigation.Navigation under its shortened name; hands each call on to the
 * real class.
 */
public final class b0_2 {

    private b0_2() {
    }

    /** Navigation.findNavController(view). */
    public static j_2 b(View view) {
        return new j_2(Navigation.findNavController(view));
    }

    /** Navigation.findNavController(activity, viewId). */
    public static j_2 a(Activity activity, int viewId) {
        return new j_2(Navigation.findNavController(activity, viewId));
    }
}
