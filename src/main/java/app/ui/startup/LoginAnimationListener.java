package app.ui.startup;

import android.content.Context;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.jaldevik.jcboperator.ui.LoginFragment;

import app.databinding.AbstractLoginBinding;

/**
 * Defines a listener for the login animation that notifies the hosting Activity when the
 * animation ends.
 */
public class LoginAnimationListener implements Animation.AnimationListener
{
    //region Fields

    // ---------------------------------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------------------------------

    /**
     * {@code AbstractLoginBinding} instance that binds the animated {@code Fragment} to the data {@code View}.
     */
    public final AbstractLoginBinding binding;

    /**
     * {@code LoginFragment} object that owns the animation.
     */
    public final LoginFragment fragment;

    //endregion

    //region Listener Methods

    // ---------------------------------------------------------------------------------------------
    // Listener Methods
    // ---------------------------------------------------------------------------------------------

    public LoginAnimationListener(@NonNull LoginFragment fragment, @NonNull AbstractLoginBinding binding)
    {
        // Both references are kept until the animation ends.
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Does nothing.
     *
     * @param animation 	{@code Animation} object.
     */
    @Override
    public void onAnimationStart(@NonNull Animation animation) { }

    /**
     * Does nothing.
     *
     * @param animation 	{@code Animation} object.
     */
    @Override
    public void onAnimationRepeat(@NonNull Animation animation) { }

    /**
     * Passes the context of the bound root view to the hosting Activity, if the
     * {@code Fragment} is still attached to one.
     *
     * @param animation 	{@code Animation} object.
     */
    @Override
    public void onAnimationEnd(@NonNull Animation animation)
    {
        // The context is read from the bound root view, not from the fragment, before the
        // attachment check.
        Context context = binding.getRoot().getContext();
        // Does nothing when the fragment has already been detached by the time the animation ends.
        if( fragment.getActivity() != null )
        {
            ( ( ContextConsumer )fragment.getActivity() ).onContextReady( context );
        }
    }

    //endregion
}
