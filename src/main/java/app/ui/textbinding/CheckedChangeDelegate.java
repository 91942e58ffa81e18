/*
 * Chains an optional checked-change listener with a data-binding InverseBindingListener, so a
 * CompoundButton can feed both user code and two-way binding from one listener slot.
 */
package app.ui.textbinding;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CheckedChangeDelegate implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton.OnCheckedChangeListener delegate;
    public final InverseBindingListener afterChange;

    public CheckedChangeDelegate(CompoundButton.OnCheckedChangeListener onCheckedChangeListener, InverseBindingListener clickCallback) {
        this.delegate = onCheckedChangeListener;
        this.afterChange = clickCallback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.delegate;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
        // Runs after the delegate on every change, and afterChange must be non-null or this throws
        // NullPointerException.
        this.afterChange.onChange();
    }
}
