/*
 * Adds Hilt dependency injection to a StartupFragment subclass that has to be a DocumentsFragment.
 * Attaching creates a context wrapper bound to this fragment and then injects the fragment once,
 * using the component that a lazily built FragmentComponentManager supplies. The context, the
 * layout inflater and the default view model factory are all routed through Hilt so that views and
 * view models created here can be given dependencies.
 */
package app.asset.checks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.startup.StartupFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCallbackFragment extends StartupFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used only to create componentManager a single time.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper exists from an earlier attach, it has to point to this same activity, or
        // the check throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        // One attach can reach both onAttach overloads, so the guards in injectContext() and
        // inject() keep each step to a single run.
        inject();
    }

    public final void injectContext() {
        if (this.componentContext == null) this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The original inflater's context is wrapped so that views it inflates can look up Hilt's
        // view components.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field is read first without locking and checked again under componentLock
        // before the manager is built.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    /**
     * Stays null until the first injectContext(); no shown code clears it, so it outlives a
     * detach.
     */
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
            // Marked before injecting, so a failed injection is not attempted again; the cast
            // throws unless this is a DocumentsFragment.
            injected = true;
            ((DocumentsFragmentInjector) generatedComponent()).inject((DocumentsFragment) this);
        }
    }
}
