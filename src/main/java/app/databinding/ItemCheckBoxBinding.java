/*
 * Base binding for a row that shows an EmailItem in one AppCompatCheckBox; setItem is left
 * abstract for the concrete binding to supply.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import v0.ViewDataBinding;

import app.checklist.EmailItem;

public abstract class ItemCheckBoxBinding extends ViewDataBinding {
    public EmailItem mItem;
    public final AppCompatCheckBox checkBox;

    public ItemCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setItem(EmailItem Item);
}
