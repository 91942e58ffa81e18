/*
 * Carries the chosen BluetoothDevice into the pairing screen under the bundle key device, the key
 * NotificationSwitchMapper writes.
 */
package fragments;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

/**
 * Arguments of the Bluetooth pairing screen: the device to pair with, required.
 */
public class BluetoothPairingFragmentArgs {
    public final BluetoothDevice device;

    public BluetoothPairingFragmentArgs(BluetoothDevice device) {
        this.device = device;
    }

    public static BluetoothPairingFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set so the parcelable BluetoothDevice can be read back from the
        // bundle.
        bundle.setClassLoader(BluetoothPairingFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("device")) {
            // A present key holding null still passes and yields a null device.
            throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
        }
        return new BluetoothPairingFragmentArgs((BluetoothDevice) bundle.getParcelable("device"));
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
