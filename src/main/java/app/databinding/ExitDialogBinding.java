/*
 * Abstract binding for an exit dialog. It keeps only the yes and no buttons of the six views it
 * receives and holds the AssetItem set through setItem, which ExitDialogButtonsBinding uses to
 * build the buttons' click handlers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import v0.ViewDataBinding;

import app.dialogs.AssetItem;

public abstract class ExitDialogBinding extends ViewDataBinding {

    public ExitDialogBinding(Object bindingComponent, View view, int localFieldCount, TextView exitContent, ImageView exitIcon, LinearLayout exitLl, Button exitNoButton, TextView exitTitle, Button exitYesButton
    ) {
        super(bindingComponent, view, localFieldCount);
        this.exitNoButton = exitNoButton;
        this.exitYesButton = exitYesButton;
    }

    public final Button exitNoButton;
    public final Button exitYesButton;

    public AssetItem item;

    public abstract void setItem(AssetItem item);
}
