package app.ui.startup;

import androidx.annotation.NonNull;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactoryHelper;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import util.AppUtils;

/**
 * Creates a template for an Activity that leverages dependency injection by way of the Hilt(-Dagger2) framework.
 */
public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{
    // BEGIN BOILERPLATE

    /**
     * Lazily created component manager of this {@code Activity}.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Dedicated lock for the double-checked creation in generatedComponent().
     */
    public final Object componentLock = new Object();

    // END BOILERPLATE

    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before the first context-available
     * callback.
     */
    public HiltActivity()
    {
        addOnContextAvailableListener( new ActivityInjectionListener( this ) );
    }

    /**
     * Boilerplate required by Hilt and employed to load an instance of the Hilt/Dagger2
     * {@code ActivityComponentManager} class.
     */
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking. The volatile field ensures other threads see a fully built
        // manager, and only one manager is created.
        if( componentManager == null )
        {
            synchronized( componentLock )
            {
                if( componentManager == null )
                {
                    componentManager = new ActivityComponentManager( this );
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Creates the factory used to instantiate {@code ViewModel} objects that are scoped to an
     * {@code Activity} lifetime, passing on the extras of the launching {@code Intent}.
     */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory( );
        HiltViewModelFactoryHelper.FactoryCreator creator = AppUtils.getEntryPoint(
                this, HiltViewModelFactoryHelper.ActivityEntryPoint.class ).getFactoryCreator( );
        // Throws NullPointerException if the entry point returns no factory creator.
        Objects.requireNonNull( creator );
        // Extras are null when the Activity has no launching Intent.
        return creator.create(
                this,
                getIntent() != null ? getIntent().getExtras() : null,
                delegate );
    }
}
