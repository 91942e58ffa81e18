/*
 * Supplies Hilt dependency injection to a fragment by hand. On attach, it wraps the host context
 * once and then injects once, through a component that generatedComponent creates lazily.
 * getContext and the layout inflater both hand out the wrapped context, and view models come from
 * Hilt's fragment factory. Injection casts the component to SaveCheckFragmentInjector and the
 * fragment to SaveCheckFragment, so a subclass must be a SaveCheckFragment.
 */
package app.asset.checks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.startup.StartupFragment;

import com.jaldevik.jcboperator.ui.asset.SaveCheckFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends StartupFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext and never cleared afterwards.
     */
    public ContextWrapper attachedContext;

    /**
     * volatile so the unlocked null check in generatedComponent() never sees a half-built manager from another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Guards inject so that the two onAttach overloads, and any repeated attach, inject only once.
     */
    public boolean injected = false;

    // <editor-fold desc="-- Lifecycle --">

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the same activity.
        Preconditions.checkState(attachedContext == null || FragmentComponentManager.findActivity(attachedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped for this fragment, through which they can reach
        // its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // </editor-fold>

    // <editor-fold desc="-- Dependency Injection --">

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager, guarded against concurrent callers
        if (componentManager == null){
            synchronized (componentLock) {
                // The second check inside the lock means two racing callers create only one
                // manager.
                if (componentManager == null){
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Once the wrapper exists, it keeps being returned even if super.getContext() later
        // becomes null.
        if (super.getContext() != null || attachedContext != null) {
            initializeComponentContext();
            return attachedContext;
        }

        return null;
    }

    public final void initializeComponentContext() {
        if (attachedContext == null) {
            attachedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call cannot inject twice.
            injected = true;
            ((SaveCheckFragmentInjector) generatedComponent()).inject((SaveCheckFragment) this);
        }
    }

    // </editor-fold>

}
