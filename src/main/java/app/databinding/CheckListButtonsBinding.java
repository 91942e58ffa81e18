/*
 * Base binding for a check list button row that keeps the action, add and remove buttons as
 * fields; the edit button is passed to the constructor but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import v0.ViewDataBinding;

public abstract class CheckListButtonsBinding extends ViewDataBinding {
    public final Button actionButton;
    public final Button addButton;
    public final Button removeButton;

    public CheckListButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button editButton
        , Button actionButton
        , Button addButton
        , Button removeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.addButton = addButton;
        this.removeButton = removeButton;
    }
}
