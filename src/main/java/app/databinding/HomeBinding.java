/*
 * Gives a layout bound to a HomeViewModel typed access to its title and subtitle text views and
 * holds the view model in mViewModel. setViewModel is abstract, so a subclass performs the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;

    public com.jaldevik.jcboperator.viewmodel.HomeViewModel mViewModel;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView localImageView
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(com.jaldevik.jcboperator.viewmodel.HomeViewModel ViewModel);
}
