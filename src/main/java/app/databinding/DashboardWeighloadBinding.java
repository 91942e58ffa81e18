/*
 * Binds the weigh-load dashboard title. There are no observed LiveData fields, so the only trigger
 * is the full-rebind bit. On that bit, executeBindings passes the title text view to the
 * BindingAdapters' bindTitle with argument 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevik.jcboperator.R;

public class DashboardWeighloadBinding extends TitleBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_weighload_history_icon, 2);
    }

    public DashboardWeighloadBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the title text at 1, and the history icon at 2, found by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DashboardWeighloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData observer slots, which is why onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // bindTitle is reached through mBindingComponent, so a component is required at
        // construction.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run before this, so the all-ones start value is replaced by
                // 0x2, which mask 0x3 in executeBindings includes.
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
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getBindingAdapters().bindTitle(this.titleText, 0);
        }
    }

    // Dirty flag bits: 0x2 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
