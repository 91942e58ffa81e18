/*
 * Base binding for the delete-check dialog that holds the presenter field and the cancel and
 * confirm buttons, leaving setPresenter to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import app.presenters.DeleteCheckPresenter;

public abstract class DeleteCheckDialogBindingBase extends ViewDataBinding {
    public DeleteCheckDialogBindingBase(Object component, View root, int localFieldCount, Button cancelButton, Button confirmButton, Guideline deleteGutterLeft, Guideline deleteGutterRight, TextView text, TextView title) { super(component, root, localFieldCount); this.cancelButton = cancelButton; this.confirmButton = confirmButton; }
    public DeleteCheckPresenter presenter;
    /**
     * The subclass stores the presenter, marks itself dirty and requests a rebind that rewires
     * both buttons.
     */
    public abstract void setPresenter(DeleteCheckPresenter presenter);
    public final Button cancelButton;
    public final Button confirmButton;
}
