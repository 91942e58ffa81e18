/*
 * Adds Hilt field injection to a fragment. A lazily built component manager supplies the
 * component, and a context wrapper tied to this fragment stands in for the host context. Either
 * onAttach overload builds that wrapper and then injects exactly once. getContext, the layout
 * inflater and the view-model factory all go through Hilt helpers, so injected objects see the
 * fragment-scoped context. The injector cast requires the concrete instance to be a
 * NoOrganisationFragment.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jaldevik.jcboperator.ui.onboarding.NoOrganisationFragment;

import app.ui.startup.StartupFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment with Hilt injection
 */
public abstract class InjectableFragment extends StartupFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContext from the host context, then returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * Volatile so that a manager published by one thread under double-checked locking is seen
     * fully built by every other thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the first creation of the component manager; later calls never lock.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attachment both are null, so null is returned instead of wrapping a missing
        // context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {

        // The flag makes the second and later attaches, through either overload, skip injection.
        if (!this.injected) {
            this.injected = true;
            ((NoOrganisationFragmentInjector) generatedComponent()).inject((NoOrganisationFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to this same activity; attaching to a different one
        // would leave objects bound to the old context, so checkState fails instead.
        boolean isTheSame = contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                isTheSame,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated here reach the fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(original, this));
    }
}
