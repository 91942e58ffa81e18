package app.databinding;

import android.view.View;

import v0.ViewDataBinding;

import app.dashboard.DashboardSettingsItem;

/**
 * Base for settings-list item bindings. Subclasses apply mItem to their views once setItem marks
 * it dirty.
 */
public abstract class ItemBinding extends ViewDataBinding {

    public static final int NONE;

    public DashboardSettingsItem.Title mItem;

    static {
        NONE = 0;
    }

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(DashboardSettingsItem.Title item);

}
