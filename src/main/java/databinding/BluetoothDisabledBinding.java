package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import handlers.BluetoothStateListener;

/**
 * Binding of fragment_bluetooth_disabled (a screen of another version of the app): its enable
 * button calls the handler.
 */
public abstract class BluetoothDisabledBinding extends ViewDataBinding {
    public BluetoothStateListener handler;

    protected BluetoothDisabledBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHandler(BluetoothStateListener handler);
}
