/*
 * Wires three buttons to an HourCheckState. setHourCheckState stores the state and sets bit 0x1; e
 * then creates or reuses one listener per button, points each at the current state and attaches
 * them. Each listener casts the state to HourCheckSelectionView and calls onNaButtonClick,
 * onHoursButtonClick or onPassButtonClick. No LiveData is observed, so p always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView;

import component.BindingComponent;
import hourcheck.HourCheckState;

public class HourCheckSelectionBinding extends HourCheckBindingBase {
	
	public HourCheckPassClickListener passClickListener;
	public HourCheckNaClickListener naClickListener;
	public HourCheckHoursClickListener hoursClickListener;
	public long dirtyFlags;
	
	public HourCheckSelectionBinding(final BindingComponent p, final View root) {
		this(p, root, ViewDataBinding.o(p, root, 4, null, null));
	}
	
	private HourCheckSelectionBinding(final BindingComponent p, final View root, final Object[] bindings) {
		// Index 2 becomes firstButton, 3 secondButton, 1 thirdButton and 0 the root layout; this
		// order, not the field names, decides which view gets which listener.
		super(p, root, 0, (Button) bindings[2], (Button) bindings[3], (Button) bindings[1], (ConstraintLayout) bindings[0]);
		this.dirtyFlags = -1L;
		this.firstButton.setTag((Object)null);
		this.secondButton.setTag((Object)null);
		this.thirdButton.setTag((Object)null);
		this.rootLayout.setTag((Object)null);
		root.setTag(R.id.dataBinding, (Object)this);
		this.l();
	}
	
	@Override
	public boolean p(final int n, final Object o, final int n_2) {
		return false;
	}
	
	@Override
	public void e() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final HourCheckState state = this.hourCheckState;
		HourCheckNaClickListener naListener = null;
		// Mask 0x3 covers the state bit 0x1 and the 0x2 that l sets.
		final long n = dirtyFlags & 0x3L;
		HourCheckPassClickListener passListener;
		HourCheckHoursClickListener hoursListener;
		if (n != 0L && state != null) {
			naListener = this.naClickListener;
			if (naListener == null) {
				naListener = new HourCheckNaClickListener();
				this.naClickListener = naListener;
			}
			naListener.value = state;
			passListener = this.passClickListener;
			if (passListener == null) {
				passListener = new HourCheckPassClickListener();
				this.passClickListener = passListener;
			}
			passListener.value = state;
			hoursListener = this.hoursClickListener;
			if (hoursListener == null) {
				hoursListener = new HourCheckHoursClickListener();
				this.hoursClickListener = hoursListener;
			}
			hoursListener.value = state;
		}
		else {
			// With a null state all three locals stay null (naListener starts null), so the
			// buttons lose any earlier listeners.
			passListener = null;
			hoursListener = null;
		}
		if (n != 0L) {
			this.firstButton.setOnClickListener((View.OnClickListener)naListener);
			this.secondButton.setOnClickListener((View.OnClickListener)hoursListener);
			this.thirdButton.setOnClickListener((View.OnClickListener)passListener);
		}
	}
	
	@Override
	public boolean j() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}
	
	/**
	 * Sets 0x2, which the 0x3 mask includes, so the first pass runs even before a state is given
	 * and attaches null listeners.
	 */
	@Override
	public void l() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		this.s();
	}
	
	@Override
	public void setHourCheckState(final HourCheckState hourCheckState) {
		this.hourCheckState = hourCheckState;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		this.b(10);
		this.s();
	}
	
	/**
	 * The cast throws ClassCastException if the state object is not an HourCheckSelectionView; the
	 * finally block still calls onClick_EXIT.
	 */
	public static class HourCheckPassClickListener implements View.OnClickListener {
		public HourCheckState value;
		
		@Override
		public void onClick(final View view) {
			Callback.onClick_ENTER(view);
			try {
				((HourCheckSelectionView) value).onPassButtonClick(view);
			} finally {
				Callback.onClick_EXIT();
			}
		}
	}
	
	public static class HourCheckHoursClickListener implements View.OnClickListener {
		public HourCheckState value;
		
		@Override
		public void onClick(final View view) {
			Callback.onClick_ENTER(view);
			try {
				((HourCheckSelectionView) value).onHoursButtonClick(view);
			} finally {
				Callback.onClick_EXIT();
			}
		}
	}
	
	public static class HourCheckNaClickListener implements View.OnClickListener {
		public HourCheckState value;
		
		@Override
		public void onClick(final View view) {
			Callback.onClick_ENTER(view);
			try {
				((HourCheckSelectionView) value).onNaButtonClick(view);
			} finally {
				Callback.onClick_EXIT();
			}
		}
	}
}
