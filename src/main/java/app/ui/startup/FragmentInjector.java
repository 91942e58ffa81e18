package app.ui.startup;

import com.jaldevik.jcboperator.ui.LoginFragment;

/**
 * Defines an interface to deploy dependency injection (using Hilt) to LoginFragment.
 */
public interface FragmentInjector
{
    /**
     * HiltFragment casts its generated component to this interface before injecting.
     */
    void inject(LoginFragment fragment);
}
