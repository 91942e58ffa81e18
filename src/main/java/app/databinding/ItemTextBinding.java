/*
 * Binds a dashboard settings title row. setItem stores the item and sets bit 0x1, invalidateAll
 * sets 0x2, and executeBindings writes the item's title into itemText when either bit is set. It
 * observes no LiveData, so onFieldChange never requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldevik.jcboperator.R;

import app.dashboard.DashboardSettingsItem;

public class ItemTextBinding extends ItemBinding {

    public long mDirtyFlags = -1;
    public final TextView itemText;

    public ItemTextBinding(v0.e_2 bindingComponent, View root) {
        // Two slots: the root layout at index 0 and itemText at index 1, so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // bindings holds the views mapped from the layout, indexed by binding position
    private ItemTextBinding(v0.e_2 bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0);
                ((ConstraintLayout) bindings[0]).setTag(null);
                this.itemText = (TextView) bindings[1];
                this.itemText.setTag(null);
                root.setTag(R.id.dataBinding, this);
                invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies inside the 0x3 mask that executeBindings tests, so the next pass
                // rewrites itemText.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setItem call during the pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getTitle returns an int that goes to setText(int), so it is used as a string resource
        // id.
        int itemTitleInt0 = 0;
        DashboardSettingsItem.Title item = mItem;
        long itemFlags = dirtyFlags & 0x3L;

        if (itemFlags != 0 && item != null) {
            itemTitleInt0 = item.getTitle();
        }
        if (itemFlags != 0) {
            this.itemText.setText(itemTitleInt0);
        }
    }
    @Override
    public void setItem(DashboardSettingsItem.Title item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the changed property before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(14);
        requestRebind();
    }
}
