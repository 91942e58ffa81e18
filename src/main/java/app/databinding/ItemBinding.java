/*
 * Abstract base binding for a dashboard settings title row; it holds the current title item, and
 * inflate creates the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jaldevik.jcboperator.R;

import v0.ViewDataBinding;

import app.dashboard.DashboardSettingsItem;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int NONE;

    public DashboardSettingsItem.Title mItem;

    static {
        NONE = 0;
    }

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public DashboardSettingsItem.Title getItem() {
        return mItem;
    }

    public abstract void setItem(DashboardSettingsItem.Title item);

    /**
     * Inflates item_dashboard_settings_title through DataBindingUtil, which returns the binding
     * for that layout; attachToParent decides whether the new view is added to parent.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_dashboard_settings_title, parent, attachToParent);
    }

}
