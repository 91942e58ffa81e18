package app.databinding;

import android.view.View;
import android.widget.Button;

import v0.ViewDataBinding;

import hourcheck.HourCheckState;

/**
 * Base of the binding of view_hour_check_selection_item_selected: its three buttons and the state
 * whose clicks they report.
 */
public abstract class HourCheckButtonsBindingBase extends ViewDataBinding {
    public final Button naButton;
    public final Button hoursButton;
    public final Button passButton;
    public HourCheckState mHandler;

    public HourCheckButtonsBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button naButton, Button hoursButton, Button passButton) {
        super(bindingComponent, root, localFieldCount);
        this.naButton = naButton;
        this.hoursButton = hoursButton;
        this.passButton = passButton;
    }
}
