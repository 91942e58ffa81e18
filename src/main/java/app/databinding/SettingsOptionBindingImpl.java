/*
 * Binds one radio option row in the dashboard settings. The item's title resource and selected
 * flag update the root and title views, and a click on the root runs the item's onClick function.
 * setItem marks bit 0x1. invalidateAll sets 0x2, which also attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.dashboard.DashboardSettingsItem;
import callback.CheckClickListeners;

import com.jaldevik.jcboperator.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SettingsOptionBindingImpl extends ItemSelectionBinding implements CheckClickListeners.CheckClickCallback {

    /**
     * The option's background and image are found by id into slots 2 and 3; the root and title
     * occupy slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dashboard_settings_radio_option_bg, 2);
        sViewsWithIds.put(R.id.dashboard_settings_radio_option_image, 3);
    }
    public final View.OnClickListener optionClickListener;
    public final ConstraintLayout radioOptionRoot;
    public final TextView radioOptionTitle;

    public SettingsOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SettingsOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.radioOptionRoot = (ConstraintLayout) bindings[0];
        this.radioOptionRoot.setTag(null);
        this.radioOptionTitle = (TextView) bindings[1];
        this.radioOptionTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener is created per binding and routes clicks to _internalCallbackOnClick. That
        // callback reads the current item at click time, so the listener never needs replacing
        // when the item changes.
        optionClickListener = new CheckClickListeners(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 attaches the click listener. It is also inside mask 0x3, so the
                // item views refresh as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(@Nullable DashboardSettingsItem.RadioOption Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes the selected state and title but not the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardSettingsItem.RadioOption item = mItem;
        int itemTitle = 0;
        boolean itemSelected = false;

        // A null item leaves the title at 0 and selected at false.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.selected
                    itemSelected = item.getSelected();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            View view = this.radioOptionRoot;
            Objects.requireNonNull(adapters);
            view.setSelected(itemSelected);
            // The title is a string resource id, so the int overload of setText is used.
            this.radioOptionTitle.setText(itemTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.radioOptionRoot.setOnClickListener(optionClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        DashboardSettingsItem.RadioOption item = mItem;
        // A null item or a null onClick makes the click a no-op. The callback id and the clicked
        // view are not consulted.
        if (item != null) {
            // item.onClick
            Function0<Unit> itemOnClick = item.getOnClick();
            if (itemOnClick != null) {
                Unit itemOnClickInvoke = itemOnClick.invoke();
            }
        }
    }
    // dirty flags: 0x1 item, 0x2 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
