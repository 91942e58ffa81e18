package app.ui.startup;

import com.jaldevik.jcboperator.ui.MainActivity;

/**
 * Defines an interface to deploy dependency injection (using Hilt) to MainActivity.
 */
public interface ActivityInjector
{
    /**
     * HiltActivity's listener casts the generated component to this interface before injecting.
     */
    void inject(MainActivity activity);
}
