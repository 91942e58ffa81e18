package app.ui.startup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.jaldevik.jcboperator.R;

import util.AppUtils;

/**
 * Specialised version of {@code BaseDialogFragment} which mitigates some boilerplate coding associated with
 * the {@code Fragment} lifecycle when working with Data Binding.
 */
public abstract class BindingDialogFragment extends DialogFragment
{
	/**
	 * Sizes the dialog window on every start. It is skipped when there is no dialog or no window
	 * yet.
	 */
	public @Override void onStart()
	{
		super.onStart();

		Dialog dialog = getDialog();
		if( dialog != null && dialog.getWindow() != null )
		{
			Context context = dialog.getContext();
			// Tablets get the full width. Other devices get the fixed max_layout_width dimension.
			// Height always wraps the content.
			if( AppUtils.isTablet( context ) )
			{
				dialog.getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
			}
			else
			{
				int width = getResources().getDimensionPixelSize( R.dimen.max_layout_width );
				dialog.getWindow().setLayout( width,WindowManager.LayoutParams.WRAP_CONTENT );
			}
		}
	}

	/**
	 * Retrieves the {@code ViewDataBinding} instance created by the fragment's inflated
	 * {@code View}.
	 *
	 * @param <T>
	 * 	The type of result {@code ViewDataBinding} to be retrieved.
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
