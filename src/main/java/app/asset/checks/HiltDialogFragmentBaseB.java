/*
 * Gives a BindingDialogFragment subclass, which has to be a DeleteCheckDialogFragment, Hilt
 * dependency injection. During attach a context wrapper tied to this fragment is created and the
 * fragment is injected once through a component from a FragmentComponentManager built on first
 * use. The context, the layout inflater and the default view model factory pass through Hilt so
 * that views and view models created here can be given dependencies.
 */
package app.asset.checks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.startup.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDialogFragmentBaseB extends BindingDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a reader outside the lock never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach has to point at the same activity; a different activity
        // makes this check throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        // One attach may call both onAttach overloads, so these calls depend on injectContext()
        // and inject() doing nothing after their first run.
        inject();
    }

    public final void injectContext() {
        // Built once. Later calls keep the first wrapper even if super.getContext() would now return
        // something else.
        if (this.componentContext == null) this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The original inflater is wrapped so that views it inflates can reach Hilt's view
        // components.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // The field is read without the lock and read again under componentLock, so exactly one
        // manager is created.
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
        // Before any attach there is neither a host context nor a wrapper, so null is returned.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is put in front of the default factory, which it receives as its
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Marked before injecting, so a failed injection is not repeated; the cast throws
            // unless this is a DeleteCheckDialogFragment.
            injected = true;
            ((DeleteCheckDialogFragmentInjector) generatedComponent()).inject((DeleteCheckDialogFragment) this);
        }
    }
}
