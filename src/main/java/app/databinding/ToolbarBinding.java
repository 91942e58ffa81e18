/*
 * Binding for a toolbar layout with no bound expressions. Its two slots are the root
 * CoordinatorLayout and the toolbar listed in viewIds; p never reports a change, and e only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import v0.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.jaldevik.jcboperator.R;
import component.BindingComponent;

public class ToolbarBinding extends ToolbarBindingBase {

	// Views without binding expressions, mapped to their index in the bindings array
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.toolbar, 1);
	}

	public long dirtyFlags;

	public ToolbarBinding(final BindingComponent p, final View root) {
		this(p, root, ViewDataBinding.o(p, root, 2, null, ToolbarBinding.viewIds));
	}

	private ToolbarBinding(final BindingComponent p, final View root, final Object[] bindings) {
		super(p, root, 0, (MaterialToolbar) bindings[1]);
		this.dirtyFlags = -1L;
		((CoordinatorLayout) bindings[0]).setTag((Object) null);
		root.setTag(R.id.dataBinding, (Object) this);
		this.l();
	}

	@Override
	public boolean p(final int n, final Object o, final int n_2) {
		return false;
	}

	@Override
	public void e() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean j() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	/**
	 * Sets bit 1 so j reports pending work until e clears it; that pass changes no view.
	 */
	@Override
	public void l() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.s();
	}
}
