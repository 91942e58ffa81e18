/*
 * Binding base with no fields or setters; it only forwards its constructor arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import v0.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
    public EmptyBindingBase(Object component, View root, int localFieldCount) { super(component, root, localFieldCount); }
}
