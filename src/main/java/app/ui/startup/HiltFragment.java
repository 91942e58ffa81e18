package app.ui.startup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldevik.jcboperator.ui.LoginFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Creates a sort of template for a Fragment that leverages the Hilt dependency injection framework.
 */
public abstract class HiltFragment extends BindingFragment implements GeneratedComponentManager<Object>
{
    // BEGIN BOILERPLATE

    /**
     * Context wrapper returned by {@code getContext( )}; created once per Fragment.
     */
    public ContextWrapper contextWrapper;

    /**
     * Lazily created component manager of this {@code Fragment}.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock for the double-checked creation in generatedComponent().
     */
    public final Object componentLock = new Object();

    /**
     * Flag that indicates whether injection has been deployed or not.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Activity activity)
    {
        super.onAttach(activity);
        // Fails when an already wrapped Fragment is attached to a different Activity. Reattaching
        // to the same Activity passes.
        Preconditions.checkState( contextWrapper == null
                || FragmentComponentManager.findActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        // The context wrapper must exist before injection runs.
        initContext();
        inject();
    }

    /**
     * Creates the context wrapper, if needed, and injects dependencies.
     *
     * @param context the context the Fragment is attached to.
     */
    @Override
    public void onAttach(@NonNull final Context context)
    {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Retrieves the {@code LayoutInflater} of the super class and wraps it in a
     * {@code FragmentContextWrapper}.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState)
    {
        // Views inflated by this Fragment get a context wrapper tied to this Fragment instead of
        // the bare host context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this ) );
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking. The volatile field ensures other threads see a fully built
        // manager, and the lock ensures only one manager is ever created.
        if( componentManager == null )
        {
            synchronized( componentLock )
            {
                if( componentManager == null )
                {
                    componentManager = new FragmentComponentManager( this );
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // END BOILERPLATE

    /**
     * Creates the factory used to instantiate {@code ViewModel} objects that are scoped
     * to a {@code Fragment} lifetime.
     */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // The superclass factory is passed on as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory() );
    }

    /**
     * Returns the context wrapper, creating it the first time this code is called in the lifecycle of the Fragment.
     */
    @Override
    public Context getContext()
    {
        // No context yet: the Fragment is not attached
        if( super.getContext() == null && contextWrapper == null ) return null;

        // Once created, the wrapper keeps being returned even when the base context is null again,
        // as after detaching.
        initContext();
        return contextWrapper;
    }

    /**
     * Determines whether an instance of {@code Context} has been already assigned to the
     * {@code contextWrapper} field. If it hasn't, a new instance is generated and assigned to
     * the field.
     */
    public final void initContext()
    {
        // Created only once per Fragment instance. Later calls keep the first wrapper.
        if( contextWrapper == null )
        {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper( context, this );
        }
    }

    /**
     * Deploys the dependency injection framework.
     */
    public void inject()
    {
        // Inject only once, even if onAttach( ) runs several times
        if( !injected )
        {
            // The flag is set before the call, so an injection that throws is not retried on a
            // later attach.
            injected = true;
            FragmentInjector injector = ( FragmentInjector )generatedComponent();
            // The cast only succeeds for a LoginFragment. Any other subclass throws
            // ClassCastException here.
            injector.inject( ( LoginFragment )this );
        }
    }
}
