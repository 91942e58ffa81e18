/*
 * Abstract base with two constructors, one taking a MaterialToolbar and one a CameraView. Both
 * pass only the first three arguments up and store neither view.
 */
package app.databinding;

import android.view.View;

import v0.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import io.fotoapparat.view.CameraView;

public abstract class ToolbarBindingBase extends ViewDataBinding {
	
	public ToolbarBindingBase(final Object p, final View root, final int n, final MaterialToolbar materialToolbar) {
		super(p, root, n);
	}
	
	public ToolbarBindingBase(final Object p, final View root, final int n, final CameraView cameraView) {
		super(p, root, n);
	}
}
