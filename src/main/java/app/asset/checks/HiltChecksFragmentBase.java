/*
 * Gives a StartupFragment subclass, which has to be a PreviousChecksFragment, Hilt dependency
 * injection. During attach it sets up a context wrapper tied to this fragment and injects the
 * fragment once through a component that a FragmentComponentManager, created on first use,
 * provides. getContext(), the layout inflater and the default view model factory all pass through
 * Hilt so that views and view models made here can get dependencies.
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

public abstract class HiltChecksFragmentBase extends StartupFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must come from the same activity; a different activity
        // makes this check throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        // Both onAttach overloads may be called for one attach, so the wrapper and the injection
        // are each guarded to happen once.
        inject();
    }

    public final void injectContext() {
        // Built from super.getContext(), since calling the overridden getContext() here would loop
        // back into this method.
        if (this.componentContext == null) this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes sure a single
        // FragmentComponentManager exists for this fragment.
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
        // With no host context and no wrapper yet, null is returned instead of creating a wrapper
        // around nothing.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default factory, which is passed in as its
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the injection runs, so a failure is not retried; the cast throws unless
            // this is a PreviousChecksFragment.
            injected = true;
            ((PreviousChecksFragmentInjector) generatedComponent()).inject((PreviousChecksFragment) this);
        }
    }
}
