/*
 * Binds one daily-check row. A check item supplies the title and decides whether the status icon
 * shows, a parent listener is forwarded to the selection view, and the check listener's hoursReady
 * LiveData decides whether the selection is editable. Each setter records a dirty bit and requests
 * a rebind; executeBindings then takes and clears the bits under the lock and updates only the
 * views whose masks match. Bits: 0x1 hoursReady changed, 0x2 parent listener, 0x4 check item, 0x8
 * check listener, 0x10 full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dashboard3.ChecklistStatus;
import app.listeners.DailyCheckListener;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.ui.asset.views.CheckSelectionView;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import java.util.List;
import java.util.Objects;

/**
 * Binds a check item's title, its image indicator and its {@link CheckSelectionView}.
 */
public class DailyCheckItemBinding extends CheckItemBinding {


    // views
    public final ImageView statusIcon;
    // All bits set: every binding is pending until the first executeBindings
    public long mDirtyFlags = -1L;

    /**
     * Maps four views out of the root: index 0 the root ConstraintLayout, 1 the title, 2 the
     * status icon, 3 the selection view.
     */
    public DailyCheckItemBinding(v0.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private DailyCheckItemBinding(v0.e_2 bindingComponent, View root, Object[] bindings)
    {
        // One local field slot, slot 0, holds the observed hoursReady LiveData.
        super(bindingComponent, root, 1, (CheckSelectionView) bindings[3], (TextView) bindings[1]);
        // executeBindings fetches BindingAdapters from the binding component, so the component
        // must be able to provide it.
        ensureBindingComponentIsNotNull(BindingAdapters.class);

        this.checkSelectionView.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.titleText.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // this binding back with getTag.
        root.setTag(R.id.dataBinding, this);
        // This replaces the initial -1 with 0x10, which still matches every mask in
        // executeBindings, so the first pass binds everything.
        invalidateAll(); // mark everything dirty and request a rebind
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCheckListenerHoursReady(((LiveData) object), fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        DailyCheckListener parentListener = this.parentListener;
        CheckItemAndImage checkItem = this.checkItemAndImage;
        ChecklistStatus checkListener = this.checkListener;
        Boolean checkListenerHoursReadyValue = null;
        String checkItemCheckItemTitle = null;
        boolean checkListenerHoursReady = false;
        int statusIconVisible;

        // 0x1f covers all five bits, so the editable state and the listeners are refreshed on any
        // change.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x14 means the check item changed or everything was invalidated; only then are the
            // title and icon recomputed.
            if ((dirtyFlags & 0x14L) != 0) {
                CheckItem checkItemCheckItem;
                List<CheckItemImage> imageList;
                if (checkItem != null) {
                    checkItemCheckItem = checkItem.checkItem;
                    imageList = checkItem.checkItemImage;
                } else {
                    checkItemCheckItem = null;
                    imageList = null;
                }
                checkItemCheckItemTitle = checkItemCheckItem != null ? checkItemCheckItem.getTitle() : null;

                // true when the check item has at least one image
                boolean checkItemImageListGetSizeInt0 = (imageList != null ? imageList.size() : 0) > 0;
                if ((dirtyFlags & 0x14L) != 0) {
                    if (checkItemImageListGetSizeInt0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE: an item with two images shows the
                // icon, while one with an empty or null image list hides it but keeps its space in
                // the layout.
                statusIconVisible = ((checkItemImageListGetSizeInt0) ? (0) : (4));
            } else {
                checkItemCheckItemTitle = null;
                statusIconVisible = 0;
            }

            LiveData checkListenerHoursReadyLiveData;
            if (checkListener != null) {
                // The check listener must be a DailyChecksViewModel, or this cast throws
                // ClassCastException.
                checkListenerHoursReadyLiveData = ((DailyChecksViewModel) checkListener).hoursReady;
            } else {
                checkListenerHoursReadyLiveData = null;
            }
            // Slot 0 now tracks the current listener's hoursReady, or null when there is no
            // listener, so a new check listener swaps the observed LiveData.
            updateLiveDataRegistration(0, checkListenerHoursReadyLiveData);
            // Without a check listener the null fallback is unboxed; otherwise the LiveData's
            // current value is read.
            checkListenerHoursReady = ViewDataBinding.safeUnbox(checkListenerHoursReadyLiveData != null ? (Boolean) checkListenerHoursReadyLiveData.getValue() : checkListenerHoursReadyValue);
        } else {
            statusIconVisible = 0;
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            CheckSelectionView checkSelection = this.checkSelectionView;
            Objects.requireNonNull(bindingAdapters);
            checkSelection.setIsEditable(checkListenerHoursReady);
            checkSelection.setParentListener(parentListener);
            // A null check item leaves the selection view's item and attachment flag untouched; a
            // non-null one must carry a non-null inner checkItem for hasAttachment.
            if (checkItem != null) {
                checkSelection.setCheckItem(checkItem);
                checkSelection.setHasAttachment(checkItem.checkItem.hasAttachment());
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Visibility and title are written only under the same 0x14 mask that computed them
            // above.
            this.statusIcon.setVisibility(statusIconVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, checkItemCheckItemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the ones from construction, means a binding pass is still due.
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
            // Assigning rather than OR-ing drops other pending bits, but 0x10 alone satisfies
            // every mask, so nothing is skipped.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only field id 0 marks the hoursReady bit; other ids return false and leave the flags
     * unchanged.
     */
    private boolean onChangeCheckListenerHoursReady(LiveData CheckListenerHoursReady, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Stores the listener, marks bit 0x2, notifies observers of property 9, then schedules a
     * rebind; the next two setters follow the same pattern with their own bits.
     */
    @Override
    public void setParentListener(DailyCheckListener parentListener) {
        this.parentListener = parentListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    /**
     * Bit 0x4 is the one that makes the title and status icon recompute on the next pass.
     */
    @Override
    public void setCheckItem(CheckItemAndImage checkItemAndImage) {
        this.checkItemAndImage = checkItemAndImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    /**
     * Bit 0x8 only reaches the 0x1f block, so it refreshes editability and re-registers hoursReady
     * from the new listener.
     */
    @Override
    public void setCheckListener(ChecklistStatus checkListener) {
        this.checkListener = checkListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
