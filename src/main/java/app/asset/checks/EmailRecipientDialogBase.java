package app.asset.checks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.startup.BindingDialogFragment;

import b9.f_2;
import d9.b_2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt wiring for EmailRecipientDialogFragment. inject() casts this to that type, so no other
 * subclass can be injected.
 */
public abstract class EmailRecipientDialogBase extends BindingDialogFragment implements b_2 {
    public ContextWrapper componentContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || f_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        if (componentContext == null) componentContext = f_2.b(super.getContext(), this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(f_2.b(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new f_2(this);
            }
        }
        return componentManager.e();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && componentContext == null) return null;
        injectContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((EmailRecipientDialogFragmentInjector) e()).inject((EmailRecipientDialogFragment) this);
        }
    }
}
