/*
 * Abstract base binding that keeps only the image button from the five views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {

    public final ImageButton button;

    public ImageButtonBinding(Object _bindingComponent, View root, int _localFieldCount, ImageView background, TextView currentValue, ImageButton button, ImageView negBackground, TextView title) {
        super(_bindingComponent, root, _localFieldCount);
        this.button = button;
    }

}
