/*
 * Two-way binds an EmailItem to a single check box. setItem stores the item and sets flag 0x1, and
 * invalidateAll sets flag 0x2. executeBindings copies item.selected and item.email into the box
 * and, when 0x2 is set, installs the listener that writes the checked state back into the item.
 * The flags are shared with the setter calls and are guarded by synchronizing on the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.checklist.EmailItem;
import com.jaldevik.jcboperator.R;

public class CheckBoxItemBindingImpl extends ItemCheckBoxBinding  {

    // writes the check box state back into the bound item
    public androidx.databinding.InverseBindingListener checkChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CheckBoxItemBindingImpl.this.checkBox.isChecked();
            EmailItem item = CheckBoxItemBindingImpl.this.mItem;
            // With no item bound, toggling the box changes nothing.
            if (item != null) {
                item.selected = checked;
            }
        }
    };
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): checkChangeListener
    flag mapping end*/

    public CheckBoxItemBindingImpl(v0.e_2 bindingComponent, View view) {
        // The layout has one binding slot: mapBindings returns only the root view, which is the
        // check box itself.
        super(bindingComponent, view, 0,
                (AppCompatCheckBox) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EmailItem item = mItem;
        boolean itemSelected = false;
        // Mask 0x3 lets both a new item and a full invalidate refresh the box. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so text and check state are
        // reread even though only the listener bit is set.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String itemEmail;

        if (itemDirtyFlags != 0L && item != null) {
            // read item.selected
            itemSelected = item.selected;
            // read item.email
            itemEmail = item.email;
        } else {
            itemEmail = null;
        }
        if (itemDirtyFlags != 0L) {
            CompoundButton checkBox = this.checkBox;
            // setChecked is called only on a real difference. With no item, itemSelected stays
            // false and the text becomes null.
            if (checkBox.isChecked() != itemSelected) {
                checkBox.setChecked(itemSelected);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemEmail);
        }
        // Only a full invalidate reinstalls the listener; setItem alone (0x1) keeps the existing
        // one.
        if ((dirtyFlags & 0x2L) != 0L) {
            CompoundButton checkBox = this.checkBox;
            androidx.databinding.InverseBindingListener listener = this.checkChangeListener;
            if (listener == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                checkBox.setOnCheckedChangeListener(new app.ui.textbinding.CheckedChangeDelegate(null, listener));
            }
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
    public void setItem(EmailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
