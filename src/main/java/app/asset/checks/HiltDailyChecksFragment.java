/*
 * Adds Hilt dependency injection to a StartupFragment subclass that has to be a
 * DailyChecksFragment. Attaching first creates a context wrapper bound to this fragment and then
 * injects the fragment once through the component from generatedComponent(), backed by a
 * FragmentComponentManager built on first use. The context, the layout inflater and the default
 * view model factory are routed through Hilt so views and view models created here can receive
 * dependencies.
 */
package app.asset.checks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.startup.StartupFragment;

import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDailyChecksFragment extends StartupFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in generatedComponent() sees only a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left by an earlier attach has to match the new activity; otherwise this check
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        // A single attach can pass through both onAttach overloads, so the repeated calls rely on
        // injectContext() and inject() doing nothing the second time.
        inject();
    }
    public final void injectContext() {
        // Uses super.getContext() because the overridden getContext() itself calls this method.
        if (this.componentContext == null) this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // A new inflater is made over a Hilt wrapper of the original one, so inflated views can
        // reach Hilt's components.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked without the lock first, then again under componentLock, so only one manager is
        // ever built.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;

    @Override
    public Context getContext() {
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a failed injection does not run again; the cast
            // fails unless this is a DailyChecksFragment.
            injected = true;
            ((DailyChecksFragmentInjector) generatedComponent()).inject((DailyChecksFragment) this);
        }
    }
}
