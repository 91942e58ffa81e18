/*
 * Connects an add-asset form layout to its views through a dirty-bit scheme. Field-change
 * callbacks and invalidateAll set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings takes and clears the bits under the lock, then refreshes only
 * the views whose masks match. Four observed LiveData slots (0 to 3) map to bits 0x1 to 0x8, and
 * bit 0x40 means everything must be rebound. The two inverse listeners are attached as text
 * watchers only during a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.R;

public class AddAssetBinding extends AbstractFormBinding {

    /**
     * Maps layout view ids to their slots 6 to 9 in the array built by mapBindings; slots 0 to 5
     * are filled by mapBindings without this table.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.add_asset_title, 6);
        sViewIds.put(R.id.add_asset_vin_serial, 7);
        sViewIds.put(R.id.add_asset_make, 8);
        sViewIds.put(R.id.add_asset_model_subheader, 9);
    }

    /**
     * Attached to usernameInput as the text watcher's change callback in executeBindings; on each
     * text change it reads the field's text as a String through TextViewBindingAdapter.
     */
    public androidx.databinding.InverseBindingListener usernameInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddAssetBinding.this.usernameInput);
        }
    };

    /**
     * Same as the username listener, attached to passwordInput.
     */
    public androidx.databinding.InverseBindingListener passwordInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddAssetBinding.this.passwordInput);
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor
     * then replaces the value with 64 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AddAssetBinding(v0.e_2 bindingComponent, View root) {
        // Asks mapBindings for a 10-slot array (indices 0 to 9) using sViewIds, then hands it to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    // bindings holds the views mapped from the layout, indexed by binding position
    private AddAssetBinding(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange;
        // each cast must match the view type at that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 4
                , (Button) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (EditText) bindings[2]
                , (TextView) bindings[9]
                , (EditText) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (EditText) bindings[1]
        );
        // Clears the tags of the mapped views and the root layout so none keeps a tag once mapping
        // is done.
        this.submitButton.setTag(null);
        this.statusText.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil retrieve it from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last so that the first rebind sees every view field assigned.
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
                // 64 is 0x40, which every mask tested in executeBindings includes, so the next
                // pass refreshes every view and installs the text watchers.
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
        // LiveData value itself changed; returning true makes the library request a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelFirstInput((androidx.lifecycle.MutableLiveData) object, fieldId);
                case 1 :
                    return onChangeViewModelSecondInput((androidx.lifecycle.MutableLiveData) object, fieldId);
                case 2 :
                    return onChangeViewModelEnableButton((LiveData) object, fieldId);
                case 3 :
                    return onChangeViewModelErrorLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1, which masks 0x6f and 0x61 match, so the next pass refreshes passwordInput.
     */
    private boolean onChangeViewModelFirstInput(androidx.lifecycle.MutableLiveData ViewModelFirstInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, matched by 0x62, so usernameInput is refreshed.
     */
    private boolean onChangeViewModelSecondInput(androidx.lifecycle.MutableLiveData ViewModelSecondInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, matched by 0x64, which recomputes statusText visibility.
     */
    private boolean onChangeViewModelEnableButton(LiveData ViewModelEnableButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, matched by 0x68, which refreshes codeInput.
     */
    private boolean onChangeViewModelErrorLiveData(LiveData ViewModelErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set during this pass schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusTextVisibility = 0;

        // 0x6f covers the four slot bits plus 0x20 and 0x40.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                updateLiveDataRegistration(0, null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                updateLiveDataRegistration(1, null);
            }
            long statusFlags = dirtyFlags & 0x64L;
            if (statusFlags != 0) {
                updateLiveDataRegistration(2, null);
                // safeUnbox turns a null Boolean into false, so showStatus is false and
                // statusTextVisibility becomes 4 (View.INVISIBLE).
                boolean showStatus = ViewDataBinding.safeUnbox((Boolean) null);
                if (statusFlags != 0) {
                    // These bits go only into the local copy, not into mDirtyFlags.
                    dirtyFlags |= showStatus ? 0x100L : 0x80L;
                }
                if (!showStatus) {
                    statusTextVisibility = 4;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                updateLiveDataRegistration(3, null);
            }
        }
        // 0x50 matches on 0x40 (set by invalidateAll) or on 0x10.
        if ((dirtyFlags & 0x50L) != 0) {
            this.submitButton.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Guarding on 0x40 alone means the watchers are set on a full rebind and not on each
            // field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.usernameInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordInputTextListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, null);
        }
    }
}
