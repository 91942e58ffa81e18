/*
 * Hooks the email-recipient dialog into Hilt: on attach it wraps the fragment's context, builds
 * the fragment component on first use and injects once. Both onAttach overloads run injectContext
 * and then inject, and the same wrapped context backs getContext and the layout inflater, so views
 * and view models resolve through one component.
 */
package app.asset.checks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.startup.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt wiring for EmailRecipientDialogFragment. inject() casts this to that type, so no other
 * subclass can be injected.
 */
public abstract class EmailRecipientDialogBase extends BindingDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity; a retained fragment moving to a new
        // activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        inject();
    }

    public final void injectContext() {
        // Created only once; later attaches keep the first wrapper.
        if (componentContext == null) componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context too, so views inflated for this dialog see the component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets readers skip the lock once the manager
        // exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach there is no context to wrap, so null is returned instead of a wrapper.
        if (super.getContext() == null && componentContext == null) return null;
        injectContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // androidx's onAttach(Context) also calls onAttach(Activity), so both overloads run; this
        // flag keeps injection to a single pass.
        if (!injected) {
            injected = true;
            ((EmailRecipientDialogFragmentInjector) generatedComponent()).inject((EmailRecipientDialogFragment) this);
        }
    }
}
