/*
 * Abstract base binding that keeps only the title text view from the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleText;

    public TitleBinding(Object _bindingComponent, View root, int _localFieldCount, ImageView background, TextView titleText) {
        super(_bindingComponent, root, _localFieldCount);
        this.titleText = titleText;
    }

}
