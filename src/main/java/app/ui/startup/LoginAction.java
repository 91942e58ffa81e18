package app.ui.startup;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldevik.jcboperator.ui.LoginFragment;

/**
 * Runnable that either starts authentication or completes a successful login, depending on its kind.
 */
public final class LoginAction implements Runnable
{
	//region Fields

	// ---------------------------------------------------------------------------------------------
	// Fields
	// ---------------------------------------------------------------------------------------------

	public final int kind;

	/**
	 * The fragment whose authenticator, saved state and navigation controller this action uses.
	 */
	public final LoginFragment fragment;

	//endregion

	//region Listener Methods

	// ---------------------------------------------------------------------------------------------
	// Listener Methods
	// ---------------------------------------------------------------------------------------------

	public LoginAction(LoginFragment fragment, int kind)
	{
		this.kind = kind;
		this.fragment = fragment;
	}

	/**
	 * Kind 0 authenticates with the hosting Activity; any other kind stores the login result
	 * and navigates back.
	 */
	@Override
	public void run()
	{
		switch( kind )
		{
			case 0:
			{
				LoginFragment fragment = this.fragment;
				// getActivity() is null when the fragment is detached. The authenticator then
				// receives null.
				fragment.authenticator.launchAuthFlow( fragment.getActivity( ) );
				break;
			}
			default:
			{
				LoginFragment fragment = this.fragment;
				// The result is stored before navigating back, so the previous destination can
				// read LOGIN_SUCCESSFUL as true.
				fragment.savedStateHandle.set( "LOGIN_SUCCESSFUL", Boolean.TRUE );
				
				// Runs for every kind other than 0.
				NavHostFragment.findNavController( fragment ).popBackStack();
			}
		}


	}

	//endregion
}
