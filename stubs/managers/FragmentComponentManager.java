package managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Hilt's FragmentComponentManager; unwrapActivity is its findActivity. */
public class FragmentComponentManager extends dagger.hilt.android.internal.managers.FragmentComponentManager {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }

    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }
}
