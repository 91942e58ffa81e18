/*
 * Binds the auto dashboard layout: four views are located by ID, and the image button comes from
 * slot 1. Bits in mDirtyFlags select what executeBindings refreshes. On a full rebind, the
 * button's click listener is cleared. On a full rebind, or on a change in the slot-0 LiveData, the
 * button's selected state is set from that LiveData's Boolean value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.R;

import java.util.Objects;

public class DashboardAutoBinding3 extends ImageButtonBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_auto_joystick_bg, 2);
        sViewsWithIds.put(R.id.dashboard_auto_boom_bg, 3);
        sViewsWithIds.put(R.id.dashboard_auto_joystick_title, 4);
        sViewsWithIds.put(R.id.dashboard_auto_boom_title, 5);
    }

    public DashboardAutoBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the button at 1, and the ID-mapped views at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DashboardAutoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3], (TextView) bindings[5], (ImageButton) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[4]);
        // executeBindings asks mBindingComponent for BindingAdapters, so construction requires a
        // component.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x8 is in both masks, 0xa and 0xd, so a full rebind runs both apply blocks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. It sets 0x1, which is in mask 0xd but not in 0xa, so a change updates
     * the selected state but not the listener.
     */
    private boolean onChangeSelected(LiveData Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedGetValue = false;
        LiveData selected = null;

        if ((dirtyFlags & 0xdL) != 0) {
                updateLiveDataRegistration(0, selected);
                // safeUnbox maps a null LiveData or a null value to false, which leaves the button
                // unselected.
                selectedGetValue = ViewDataBinding.safeUnbox(selected != null ? (Boolean) selected.getValue() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.button.setOnClickListener(((View.OnClickListener) null));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            View button = this.button;
            // The adapters object is only checked here; a component that returns null fails with a
            // NullPointerException.
            Objects.requireNonNull(bindingAdapters);
            button.setSelected(selectedGetValue);
        }
    }

    // Dirty flag bits: 0x1 selected, 0x8 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
