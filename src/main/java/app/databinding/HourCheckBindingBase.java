/*
 * Abstract base for the hour check selection binding. It stores the three buttons and the root
 * ConstraintLayout given by the subclass constructor, and holds the HourCheckState that
 * setHourCheckState implementations assign before the buttons are wired.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import hourcheck.HourCheckState;

public abstract class HourCheckBindingBase extends ViewDataBinding {
	
	public final Button firstButton;
	public final Button secondButton;
	public final Button thirdButton;
	public final ConstraintLayout rootLayout;
	public HourCheckState hourCheckState;
	
	public HourCheckBindingBase(final Object p, final View root, final int n, final Button firstButton, final Button secondButton, final Button thirdButton, final ConstraintLayout rootLayout) {
		super(p, root, n);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.rootLayout = rootLayout;
	}
	
	public abstract void setHourCheckState(final HourCheckState p0);
}
