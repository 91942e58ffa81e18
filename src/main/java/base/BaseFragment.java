package base;

import app.ui.startup.InjectingStartupFragment;

import com.jaldevik.jcboperator.ui.settings.SettingsFragment;

/** Injection base for SettingsFragment: its injector injects it, once. */
public abstract class BaseFragment extends InjectingStartupFragment {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }
}
