/*
 * Hooks Hilt injection into the failed-result fragment. On attach it wraps the host context, then
 * injects once through a component manager created on first use. The same wrapper is what
 * getContext returns and what the layout inflater is built on. inject casts this to
 * SearchResultFailedFragment, so the concrete instance must be one.
 */
package scanner.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jaldevik.jcboperator.ui.scanner.SearchResultFailedFragment;

import app.ui.startup.StartupFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

public abstract class HiltSearchResultFailedFragment extends StartupFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Keeps injection to a single run although both onAttach overloads reach inject.
     */
    public boolean injected = false;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager across threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is accepted only for the activity the current wrapper came from; any other
        // activity fails this state check.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)  == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // The context wrapper is set up before injection; both calls are no-ops after their first
        // run.
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only if there is neither a framework context nor a wrapper; once built, the
        // wrapper keeps being returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext because this class's getContext override would call back into
            // this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchResultFailedFragmentComponent) generatedComponent()).inject((SearchResultFailedFragment) this);
        }
    }
}
