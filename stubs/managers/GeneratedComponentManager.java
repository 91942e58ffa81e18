package managers;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's FragmentComponentManager under the name the scanner's Hilt bases use. */
public class GeneratedComponentManager extends FragmentComponentManager {
    public GeneratedComponentManager(Fragment fragment) {
        super(fragment);
    }
}
