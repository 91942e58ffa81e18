/*
 * Base binding holding one TextView and a text property, with setText left abstract for a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import v0.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public TextBindingBase(Object component, View root, int localFieldCount, TextView textView) { super(component, root, localFieldCount); this.textView = textView; }
    public String text;
    public abstract void setText(String text);
    public final TextView textView;
}
