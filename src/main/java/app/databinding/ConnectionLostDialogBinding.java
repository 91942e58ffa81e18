/*
 * Abstract binding for the connection-lost dialog. It holds the handler and the ApiError flag that
 * choose the dialog's texts and click target, and the title, content and confirm views a subclass
 * fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import v0.ViewDataBinding;

import presenter.ConnectionLostDialogHandler;

public abstract class ConnectionLostDialogBinding extends ViewDataBinding {
    // Bindables
    public ConnectionLostDialogHandler handler;

    public boolean ApiError;

    public final TextView contentText;
    public final TextView titleText;
    public final Button confirmButton;

    public ConnectionLostDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, ImageView exitIcon, LinearLayout exitLl, TextView titleText, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
    }

    /**
     * ConnectionLostDialogBindingImpl implements both setters by storing the value, setting its
     * own dirty bit and requesting a rebind.
     */
    public abstract void setDialogHandler(ConnectionLostDialogHandler Handler);

    public abstract void setApiError(boolean ApiError);

}
