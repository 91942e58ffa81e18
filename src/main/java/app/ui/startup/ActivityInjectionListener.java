package app.ui.startup;

import android.content.Context;

import com.jaldevik.jcboperator.ui.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Defines a class which processes dependency injection on a MainActivity instance.
 */
public class ActivityInjectionListener implements OnContextAvailableListener
{
	//region Fields

	// ---------------------------------------------------------------------------------------------
	// Fields
	// ---------------------------------------------------------------------------------------------

	/**
	 * MainActivity instance to be injected with dependencies.
	 */
	public final HiltActivity activity;

	//endregion

	//region Constructors

	// ---------------------------------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------------------------------

	/**
	 * Passes a MainActivity instance to the class constructor.
	 */
	public ActivityInjectionListener(HiltActivity activity)
	{
		// The Activity is held for the lifetime of this listener.
		this.activity = activity;
	}

	//endregion

	//region Listener Methods

	// ---------------------------------------------------------------------------------------------
	// Listener Methods
	// ---------------------------------------------------------------------------------------------

	/**
	 * Injects dependencies into an instance of MainActivity within the bounds of the
	 * {@code onContextAvailable( )} callback.
	 *
	 * @param context 	{@code Context} instance associated with this MainActivity.
	 */
	@Override
	public void onContextAvailable(Context context)
	{
		// Guards against running injection more than once per Activity instance. The supplied
		// context is not used.
		if( !activity.injected )
		{
			// The flag is set before injecting, so a failed injection is not retried.
			activity.injected = true;
			ActivityInjector injector = ( ActivityInjector )activity.generatedComponent();
			// The cast only succeeds for a MainActivity. Other HiltActivity subclasses throw
			// ClassCastException.
			injector.inject( ( MainActivity )activity );
		}
	}

	//endregion
}
