/*
 * Abstract data-binding base for one radio option row of the dashboard settings, extending the
 * ViewDataBinding from v0. inflate builds the item_dashboard_settings_radio_option layout through
 * DataBindingUtil. The two icon views reach the constructor but are not kept, and the option is
 * held in mItem, which getItem returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.jaldevik.jcboperator.R;

import v0.ViewDataBinding;

import app.dashboard.DashboardSettingsItem.RadioOption;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public RadioOption mItem;

    static {
        INITIAL_VALUE = 0;
    }

    public ItemSelectionBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView itemCheckIcon
        , ImageView itemSelectedIcon
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public RadioOption getItem() {
        return mItem;
    }

    public abstract void setItem(RadioOption Item);

    public static ItemSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_dashboard_settings_radio_option, parent, attachToParent);
    }
}
