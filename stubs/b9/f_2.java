package b9;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's FragmentComponentManager under the name the Hilt bases use. */
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object e() {
        return generatedComponent();
    }

    public static ContextWrapper b(Context base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    public static ContextWrapper b(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static Context c(Context context) {
        return findActivity(context);
    }
}
