package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_bluetooth_pairing (a screen of another version of the app).
 */
public abstract class BluetoothPairingBinding extends ViewDataBinding {
    protected BluetoothPairingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
