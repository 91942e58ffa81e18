/*
 * Binds the auto-angle dashboard panel: an enable button's selected state and an angle text are
 * computed from two LiveData slots, while the other views are handed to the base class with no
 * expressions. Each pass registers null in both slots, so the button ends up deselected and the
 * text is the degree string formatted with a null argument. Bits: 0x1 slot 0 changed, 0x2 slot 1
 * changed, 0x4 and 0x10 gate clearing the button's click listener, and 0x10 is the full
 * invalidation set by invalidateAll, which passes every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.R;

import java.util.Objects;

public class DashboardAutoAngleBinding extends DashboardAutoBindingBase {

    /**
     * Views with ids but no binding expressions, keyed by view id to their index in the bindings
     * array, 3 to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_auto_enable_text, 3);
        sViewsWithIds.put(R.id.dashboard_auto_angle_fork_wrapper, 4);
        sViewsWithIds.put(R.id.dashboard_auto_angle_fork, 5);
        sViewsWithIds.put(R.id.dashboard_auto_angle_horizontal_guide, 6);
        sViewsWithIds.put(R.id.dashboard_auto_angle_vertical_guide, 7);
    }
    public final TextView angleText;
    // All bits set: every binding is pending until the first executeBindings
    public long mDirtyFlags = -1;

    public DashboardAutoAngleBinding(v0.e_2 bindingComponent, View root) {
        // Eight slots: 0 the root layout, 1 the enable button, 2 the angle text, 3 to 7 the
        // id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DashboardAutoAngleBinding(v0.e_2 bindingComponent, View root, Object[] bindings)
    {
        // Two local field slots: 0 for the angle-sensor flag and 1 for the angle.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (ConstraintLayout) bindings[4], (Guideline) bindings[6], (Guideline) bindings[7], (ImageButton) bindings[1], (TextView) bindings[3]);
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        ((ImageButton) this.enableButton).setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        this.angleText = (TextView) bindings[2];
        this.angleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll(); // mark everything dirty and request a rebind
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is routed to bit 0x1 and slot 1 to bit 0x2; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMachineHasAngleSensor(((LiveData) object), fieldId);
            case 1:
                return onChangeViewModelMachineAngle(((LiveData) object), fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean machineAngleViewModelIsAutoEnabledBoolean = false;
        String angleTextMachineAngleViewModelIsNotNullAngleStringFormatted;

        // Both observed values are null here: the enable state unboxes to false
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is bit 0x1, 0x8 or 0x10: only these recompute the enable state.
            if ((dirtyFlags & 0x19L) != 0) {
                updateLiveDataRegistration(0, null);
                machineAngleViewModelIsAutoEnabledBoolean = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                machineAngleViewModelIsAutoEnabledBoolean = false;
            }
            // 0x1a is bit 0x2, 0x8 or 0x10: only these rebuild the angle text.
            if ((dirtyFlags & 0x1aL) != 0) {
                updateLiveDataRegistration(1, null);
                // The string resource is formatted with a single argument, which is null here.
                angleTextMachineAngleViewModelIsNotNullAngleStringFormatted = this.angleText.getResources().getString(R.string.dashboard_auto_angle_degrees, new Object[]{null});
            } else {
                angleTextMachineAngleViewModelIsNotNullAngleStringFormatted = null;
            }
        } else {
            angleTextMachineAngleViewModelIsNotNullAngleStringFormatted = null;
        }

        // 0x14 is bit 0x4 or the full invalidation 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            ((ImageButton) this.enableButton).setOnClickListener(null);
        }
        // The same 0x19 mask as above, so the selected state is written only on a pass that
        // computed it.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            View enableButtonView = (ImageButton) this.enableButton;
            Objects.requireNonNull(bindingAdapters);
            enableButtonView.setSelected(machineAngleViewModelIsAutoEnabledBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.angleText, angleTextMachineAngleViewModelIsNotNullAngleStringFormatted);
        }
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
            // Replaces pending bits with 0x10, which matches all four masks used in
            // executeBindings: 0x1b, 0x19, 0x1a and 0x14.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only field id 0 marks bit 0x1; other ids return false.
     */
    private boolean onChangeViewModelMachineHasAngleSensor(LiveData ViewModelMachineHasAngleSensor, int fieldId) {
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
     * Only field id 0 marks bit 0x2, which feeds the angle text mask 0x1a.
     */
    private boolean onChangeViewModelMachineAngle(LiveData ViewModelMachineAngle, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
