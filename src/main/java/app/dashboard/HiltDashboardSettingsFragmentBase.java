/*
 * Gives DashboardSettingsFragment Hilt injection while extending the plain Fragment class.
 * Attaching triggers the sequence superclass onAttach, initContext, inject, where inject obtains
 * the component via generatedComponent and casts it to DashboardSettingsFragmentInjector. The
 * wrapped context it creates is what getContext and onGetLayoutInflater then expose. Two
 * constructors let a subclass either build its view itself or name a layout for the superclass to
 * inflate.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.jaldevik.jcboperator.ui.dashboard.DashboardSettingsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDashboardSettingsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltDashboardSettingsFragmentBase() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Either no wrapper yet or a wrapper for the same activity is required; otherwise the
        // state check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice so only the first callers pay for the lock and only one manager is ever
        // created.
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
        // Hilt's factory receives the superclass factory to delegate to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && this.componentContext == null) {
            // Null is returned only when neither the host nor an earlier wrapper supplies a
            // context.
            return null;
        }
        initContext();
        return this.componentContext;
    }

    // Injects the fragment's dependencies once
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DashboardSettingsFragmentInjector) generatedComponent()).inject((DashboardSettingsFragment) this);
    }

    public HiltDashboardSettingsFragmentBase(int layoutId) {
        // Fragment(int) inflates the given layout resource in its default onCreateView, so a
        // subclass using this constructor needs no onCreateView of its own.
        super(layoutId);
    }
}
