package scanner.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;

import app.ui.startup.StartupFragment;

import viewmodel.HiltViewModelFactoryHelper;

import managers.GeneratedComponentManager;

import components.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import lifecycle.ViewModelProvider;

import checks.Preconditions;

/**
 * Injection base for ScannerFragment. The wrapped context and the injected fields are created once
 * per fragment instance.
 */
public abstract class HiltScannerFragment extends StartupFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public volatile GeneratedComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public void M(Activity activity) {
        Q = true;
        Preconditions.checkState(contextWrapper == null
                        || GeneratedComponentManager.findActivity(contextWrapper)  == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void N(Context context) {
        super.N(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater U(Bundle bundle) {
        LayoutInflater inflater = super.U(bundle);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new GeneratedComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context t() {
        if (super.t() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.ViewModelFactory j() {
        return HiltViewModelFactoryHelper.getFragmentFactory(this, super.j());
    }

    /**
     * Built only once. Later calls keep the first wrapper even if the superclass context changes.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = GeneratedComponentManager.createContextWrapper(super.t(), this);
        }
    }

    /**
     * The flag is set before injecting, so injection runs at most once even when both attach paths
     * fire.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ScannerFragmentComponent) generatedComponent()).inject((ScannerFragment) this);
        }
    }
}
