/*
 * Abstract base for the daily checks screen binding. The constructor passes its first three
 * arguments to ViewDataBinding and keeps seven of the views in public final fields; the layouts,
 * the plain View arguments and the ImageView it receives are not stored. Subclasses supply
 * setFragment and setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import app.listeners.DailyCheckListener;

public abstract class DailyChecksBindingBase extends ViewDataBinding {

	public final EditText commentInput;
	public final Button saveButton;
	public final RecyclerView checksList;
	public final ProgressBar progressBar;
	public final TextView titleText;
	public final AppCompatImageView statusIcon;
	public final HourCheckSelectionView hourCheckSelection;
	/**
	 * mViewModel2 and mFragment are not assigned in this class, so they stay null until other code
	 * sets them.
	 */
	public DailyChecksViewModel mViewModel2;
	public DailyCheckListener mFragment;

	public DailyChecksBindingBase
			(
					final Object p, final View root, final int n, final ConstraintLayout constraintLayout, final View view, final FrameLayout frameLayout,
					final EditText commentInput, final Button saveButton, final View view_2, final RecyclerView checksList, final ImageView imageView,
					final ProgressBar progressBar, final View view_3, final TextView titleText, final AppCompatImageView statusIcon,
					final HourCheckSelectionView hourCheckSelection
			) {
		super(p, root, n);
		this.commentInput = commentInput;
		this.saveButton = saveButton;
		this.checksList = checksList;
		this.progressBar = progressBar;
		this.titleText = titleText;
		this.statusIcon = statusIcon;
		this.hourCheckSelection = hourCheckSelection;
	}

	public abstract void setFragment(final DailyCheckListener p0);

	public abstract void setViewModel(final DailyChecksViewModel p0);
}
