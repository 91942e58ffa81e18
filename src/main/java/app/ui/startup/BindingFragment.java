package app.ui.startup;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Specialised version of {@code Fragment} which mitigates some boilerplate coding associated with
 * the {@code Fragment} lifecycle when working with Data Binding.
 */
public abstract class BindingFragment extends Fragment
{
    /**
     * Retrieves the {@code ViewDataBinding} instance created by the fragment's inflated
     * {@code View}.
     *
     * @param <T>
     *            The type of result {@code ViewDataBinding} to be retrieved.
     */
    @SuppressWarnings( "unchecked" )
    public <T extends ViewDataBinding> T getBinding()
    {
        // Stays null when there is no view, so callers must handle a null binding.
        T result = null;

        View view = getView();
        if( view != null )
        {
            // Unchecked cast: T must match the real binding class, or the caller gets a
            // ClassCastException.
            result = ( T )DataBindingUtil.getBinding( view );
        }

        return result;
    }
}
