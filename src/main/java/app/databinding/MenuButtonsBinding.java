/*
 * Abstract binding for four buttons inside a ConstraintLayout. The constructor stores the views it
 * is given, and a subclass supplies setItem for the CheckSelectionHandler kept in mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import app.checks.CheckSelectionHandler;

public abstract class MenuButtonsBinding extends ViewDataBinding {
    public final Button fourthButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button firstButton;
    public final ConstraintLayout rootLayout;
    public CheckSelectionHandler mItem;

    /**
     * Stores each title button in the field for the same position; the title-bar layout becomes
     * rootLayout.
     */
    public MenuButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button titleFirstButton, Button titleSecondButton, Button titleThirdButton, Button titleFourthButton, ConstraintLayout titleBarConstraint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = titleFirstButton;
        this.secondButton = titleSecondButton;
        this.thirdButton = titleThirdButton;
        this.fourthButton = titleFourthButton;
        this.rootLayout = titleBarConstraint;
    }

    public abstract void setItem(CheckSelectionHandler item);
}
