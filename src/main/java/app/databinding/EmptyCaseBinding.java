/*
 * Binds the empty-case layout, which observes no data: the title, message and image go to the base
 * class, and the only work done at runtime is clearing the root layout's click listener.
 * invalidateAll sets bit 0x4, and executeBindings snapshots and clears the flags, then acts when
 * bit 0x1 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

/**
 * A data binding for the empty-case layout with a title, a message and an image.
 */
public class EmptyCaseBinding extends HomeEmptyStateBinding{

    /**
     * Ids mapped to binding indices: 1 the title, 2 the message, 3 the image.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_case_title, 1);
        sViewsWithIds.put(R.id.empty_case_message, 2);
        sViewsWithIds.put(R.id.empty_case_image, 3);
    }
    // views
    public final ConstraintLayout rootLayout;
    // All bits set: every binding is pending until the first executeBindings
    public long mDirtyFlags = -1;

    public EmptyCaseBinding(v0.e_2 bindingComponent, View root) {
        // Four slots, with slot 0 the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private EmptyCaseBinding(v0.e_2 bindingComponent, View root, Object[] bindings)
    {
        // Zero local field slots, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll(); // mark everything dirty and request a rebind
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0; // reset to 0
        }
        // Mask 5 is bits 0x1 and 0x4; after invalidateAll only 0x4 is set, which is enough to
        // clear the listener.
        if ((dirtyFlags & 5) != 0) {
            this.rootLayout.setOnClickListener(null);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1, so hasPendingBindings stays true until the first pass
            // clears the flags.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(HomeViewModel viewModel) {
    }
}
