package app.ui.startup;

import androidx.annotation.NonNull;

import com.jaldevik.jcboperator.ui.LoginFragment;

import app.api.ApiCallback;

/**
 * Tied to the authenticator, this class receives the result of an authentication request.
 */
public class LoginResultCallback implements ApiCallback<String>
{
	//region Fields

	// ---------------------------------------------------------------------------------------------
	// Fields
	// ---------------------------------------------------------------------------------------------

	/**
	 * {@code LoginFragment} associated with this callback.
	 */
	public final LoginFragment fragment;

	//endregion

	//region Constructors

	// ---------------------------------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------------------------------

	/**
	 * Binds a {@code LoginFragment} instance to the callback.
	 *
	 * @param fragment 	{@code LoginFragment} instance to bind to the {@code LoginResultCallback}.
	 */
	public LoginResultCallback(@NonNull LoginFragment fragment)
	{
		// The fragment receives the result for either outcome.
		this.fragment = fragment;
	}

	//endregion

	//region Listener Methods

	// ---------------------------------------------------------------------------------------------
	// Listener Methods
	// ---------------------------------------------------------------------------------------------

	/**
	 * Runs when the authentication process fails.
	 *
	 * @param e 	Exception raised by the authentication; not used.
	 */
	public void onFailure(Exception e)
	{
		// Failure and success both end in the same call, so the login flow continues either way.
		fragment.runBackgroundTask();
	}

	/**
	 * Runs when the authentication process succeeds.
	 *
	 * @param result                    Data returned from the authentication task; not used.
	 */
	public void onSuccess(String result)
	{
        // The returned string is ignored. Only the fact of completion matters.
        fragment.runBackgroundTask();
	}

	//endregion
}
