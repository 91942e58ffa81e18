/*
 * Routes a view click to one of three targets, chosen by which constructor built the listener.
 * Each constructor stores its target as an Object and fixes kind, and onClick switches on kind to
 * cast target back before acting. Every branch wraps its work between Callback.onClick_ENTER and
 * Callback.onClick_EXIT, with the exit in a finally block so it still runs when the action throws.
 */
package app.ui.startup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.ui.LoginFragment;

import app.checklist.EmailListAdapter;
import app.dashboard.DashboardSettingsAdapter;
import converters.DateConverter;

/**
 * Click listener whose action depends on the kind of target it was created for.
 */
public final class ClickAction implements View.OnClickListener
{
	//region Fields

	// ---------------------------------------------------------------------------------------------
	// Fields
	// ---------------------------------------------------------------------------------------------

	public final Object target;

	/**
	 * Set only by the constructors: 0 for a LoginFragment, 1 for a checked-change listener, 2 for
	 * a radio view holder. onClick relies on it matching the runtime type of target, or the cast
	 * fails.
	 */
	public final int kind;

	//endregion

	//region Listener Methods

	// ---------------------------------------------------------------------------------------------
	// Listener Methods
	// ---------------------------------------------------------------------------------------------
	
	public ClickAction(CompoundButton.OnCheckedChangeListener target)
	{
		this.kind = 1;
		this.target = target;
	}
	
	public ClickAction(LoginFragment target)
	{
		this.kind = 0;
		this.target = target;
	}
	
	public ClickAction(DashboardSettingsAdapter.RadioViewHolder target)
	{
		this.kind = 2;
		this.target = target;
	}
	
	@Override
	public void onClick(final View view)
	{
		switch(kind)
		{
			case 0:
			{
				LoginFragment t = (LoginFragment) target;
				boolean played = LoginFragment.animationPlayed;
				Callback.onClick_ENTER(view);
				try
				{
					t.showLoadingDialog();
				}
				finally
				{
					Callback.onClick_EXIT();
				}
				return;
			}
			case 1:
			{
				CompoundButton.OnCheckedChangeListener t = (CompoundButton.OnCheckedChangeListener) target;
				int viewType = EmailListAdapter.EmailViewHolder.VIEW_TYPE;
				Callback.onClick_ENTER(view);
				try
				{
					// The clicked view must be a CheckBox; its current checked state is passed on
					// as if the listener had received a checked-change event from that button.
					boolean isChecked = ((CheckBox) view).isChecked();
					t.onCheckedChanged((CompoundButton) view, isChecked);
				}
				finally
				{
					Callback.onClick_EXIT();
				}
				return;
			}
			// Kind 2 lands here, since no constructor assigns any other value.
			default:
			{
				DashboardSettingsAdapter.RadioViewHolder t = (DashboardSettingsAdapter.RadioViewHolder) target;
				int viewType = DashboardSettingsAdapter.RadioViewHolder.VIEW_TYPE;
				Callback.onClick_ENTER(view);
				try
				{
					DateConverter.checkNotNullParameter( t,"this$0" );
				}
				finally
				{
					Callback.onClick_EXIT();
				}
				return;
			}
		}
	}
}
