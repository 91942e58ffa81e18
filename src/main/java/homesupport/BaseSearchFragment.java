package homesupport;

import app.ui.startup.InjectingStartupFragment;

import com.jaldevik.jcboperator.ui.home.HomeFragment;

/** Injection base for HomeFragment: its injector injects it, once. */
public abstract class BaseSearchFragment extends InjectingStartupFragment {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
        }
    }
}
