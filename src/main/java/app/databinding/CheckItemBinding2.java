/*
 * Abstract binding for one check row: it holds the bound Check and its presenter plus the three
 * views a subclass writes to, and leaves both setters for that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.data.entities.Check;

import app.listeners.CheckItemPresenter;

public abstract class CheckItemBinding2 extends ViewDataBinding {
    // Bindables
    public Check check;

    public CheckItemPresenter itemHandler;

    public final ImageView statusIcon;
    public final TextView uploadPendingText;
    public final TextView createdDateText;

    public CheckItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkIcon, TextView checkTitle, TextView checkDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each constructor argument lands in the field at the same position, whatever its name:
        // checkIcon becomes statusIcon, checkTitle uploadPendingText and checkDetail
        // createdDateText.
        this.statusIcon = checkIcon;
        this.uploadPendingText = checkTitle;
        this.createdDateText = checkDetail;
    }

    public abstract void setCheck(Check Check);

    public abstract void setItemHandler(CheckItemPresenter ItemHandler);

}
