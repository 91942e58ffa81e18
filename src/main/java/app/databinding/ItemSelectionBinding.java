package app.databinding;

import android.view.View;
import android.widget.ImageView;

import v0.ViewDataBinding;

import app.dashboard.DashboardSettingsItem.RadioOption;

/**
 * Abstract binding for one RadioOption row, set through setItem.
 */
public abstract class ItemSelectionBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public RadioOption mItem;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Neither icon is kept as a field in this class.
     */
    public ItemSelectionBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView itemCheckIcon
        , ImageView itemSelectedIcon
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(RadioOption Item);
}
