package base;

import com.jaldevik.jcboperator.ui.settings.SettingsFragment;

/**
 * The fragment component implements this so that BaseFragment can inject SettingsFragment.
 */
public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
