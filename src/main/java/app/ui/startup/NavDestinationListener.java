/*
 * Reacts to navigation destination changes in one of two ways, chosen by which constructor built
 * it and recorded in kind. For a MainActivity (kind 0) it hides the soft keyboard, then sets
 * fullscreen flags, toolbar visibility and requested orientation from fixed lists of destination
 * ids. For a DashboardFragment (kind 1) it copies the destination label into the view model's
 * subtitle.
 */
package app.ui.startup;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.MainActivity;
import com.jaldevik.jcboperator.ui.dashboard.DashboardFragment;
import com.jaldevik.jcboperator.viewmodel.DashboardViewModel;

import java.util.ArrayList;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import util.AppUtils;
import converters.DateConverter;

/**
 * Defines a listener that reacts to any changes in Navigation Component destination.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener
{
	//region Fields

	// ---------------------------------------------------------------------------------------------
	// Fields
	// ---------------------------------------------------------------------------------------------

	public final int kind;

	/**
	 * Held as Object; onDestinationChanged casts it back according to kind, so the two must stay
	 * in step.
	 */
	public final Object target;

	//endregion

	//region Listener Methods

	// ---------------------------------------------------------------------------------------------
	// Listener Methods
	// ---------------------------------------------------------------------------------------------

	public NavDestinationListener(@NonNull MainActivity target)
	{
		this.kind = 0;
		this.target = target;
	}

	public NavDestinationListener(@NonNull DashboardFragment target)
	{
		this.kind = 1;
		this.target = target;
	}
	
	@Override
	public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments)
	{
		switch( kind )
		{
			case 0:
			{
				MainActivity activity = (MainActivity) target;
				int REQUEST_CODE = MainActivity.REQUEST_CODE;
	
				// Hide the soft keyboard
				View currentFocus = activity.getWindow().getCurrentFocus();
				// The keyboard is dismissed through the focused view's window token; with no
				// focused view nothing is done.
				if( currentFocus != null )
				{
					InputMethodManager imm = ( InputMethodManager )activity.getSystemService( Context.INPUT_METHOD_SERVICE );
					if( imm != null ) imm.hideSoftInputFromWindow( currentFocus.getWindowToken(), 0 );
				}
	
				// Destinations on which the toolbar is hidden
				ArrayList<Integer> toolbarIds = new ArrayList<>( );
				toolbarIds.add( R.id.loginFragment );
				toolbarIds.add( R.id.scannerFragment );
				toolbarIds.add( R.id.invitationsFragment );
				toolbarIds.add( R.id.searchResultSuccessFragment );
				toolbarIds.add( R.id.searchResultFailedFragment );
				toolbarIds.add( R.id.noOrganisationFragment );
				toolbarIds.add( R.id.downloadingAssetsFragment );
				toolbarIds.add( R.id.dashboardFragment );
	
				// Destinations on which the status bar is hidden
				ArrayList<Integer> statusBarIds = new ArrayList<>( );
				statusBarIds.add( R.id.dashboardFragment );
	
				// The two flags are always changed as a pair, one added and the other cleared, so
				// a flag left by the previous destination never wins; e.g. moving from
				// dashboardFragment to scannerFragment clears FULLSCREEN and adds
				// FORCE_NOT_FULLSCREEN.
				if(statusBarIds.contains(destination.getId() ))
				{
					activity.getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
					activity.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
				}
				else
				{
					activity.getWindow().addFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
					activity.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
				}
	
				// dashboardFragment is in both lists, so it gets a fullscreen window and no
				// toolbar.
				if( toolbarIds.contains( destination.getId() ) )
				{
					activity.toolbar.setVisibility( View.GONE );
				}
				else
				{
					activity.toolbar.setVisibility( View.VISIBLE );
				}
	
	
				// This block forces portrait orientation if the page is the scanner page or if the
				// device is a tablet.
				ArrayList<Integer> portrait = new ArrayList<>( );
				portrait.add( R.id.scannerFragment );
	
				// This block forces landscape orientation if the page is the dashboard.
				ArrayList<Integer> landscape = new ArrayList<>( );
				landscape.add( R.id.dashboardFragment );
	
				// The tablet check makes every destination portrait on a tablet, even
				// dashboardFragment. On other devices scannerFragment gives portrait,
				// dashboardFragment landscape, and any other destination UNSPECIFIED, which drops
				// a lock set by an earlier destination.
				if( portrait.contains( destination.getId() ) || AppUtils.isTablet( activity ) )
				{
					activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
				}
				else if( landscape.contains( destination.getId() ) )
				{
					activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
				}
				else
				{
					activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED );
				}
				break;
			}
			// Reached for kind 1, the only other value a constructor assigns.
			default:
			{
				DashboardFragment t = (DashboardFragment) target;
				int INITIAL_BATTERY = DashboardFragment.INITIAL_BATTERY;
				DateConverter.checkNotNullParameter( t,"this$0" );
				DateConverter.checkNotNullParameter( destination,"destination" );
				DashboardViewModel dashboardViewModel = t.getViewModel();
				// A null label becomes the text "null" through String.valueOf, and that text is
				// then set as the subtitle.
				CharSequence label = destination.getLabel();
				String subtitle = String.valueOf( label );
				dashboardViewModel.subtitle.setValue( subtitle );
			}
		}
	}

	//endregion
}
