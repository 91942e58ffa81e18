/*
 * Binds a check list button row that has no data. The constructor maps five layout slots, casts
 * four of them into the base buttons and invalidates. executeBindings then sets the click
 * listeners of the action, add and remove buttons to null whenever flag 0x1 or 0x2 is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldevik.jcboperator.R;

public class CheckListButtonsBindingImpl extends CheckListButtonsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only the edit button is found by id, into slot 4; the constructor reads the other
        // buttons from slots 1 to 3 and the root ConstraintLayout from slot 0.
        sViewsWithIds.put(R.id.check_list_button_edit, 4);
    }

    public CheckListButtonsBindingImpl(v0.e_2 bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }
    private CheckListButtonsBindingImpl(v0.e_2 bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // Slots are passed in base-constructor order: 4 edit, 3 action, 2 add, 1 remove.
        super(bindingComponent, root, 0,
                (Button) bindings[4], (Button) bindings[3], (Button) bindings[2], (Button) bindings[1]);
        this.actionButton.setTag(null);
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so the first pass
        // clears the listeners. With nothing else dirty, later passes do nothing.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.actionButton.setOnClickListener(null);
            this.addButton.setOnClickListener(null);
            this.removeButton.setOnClickListener(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
