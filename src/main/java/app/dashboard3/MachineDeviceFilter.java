/*
 * Keeps Bluetooth devices whose reported name contains a fixed marker string; devices that report
 * no name are rejected.
 */
package app.dashboard3;

import android.bluetooth.BluetoothDevice;

import java.util.function.Predicate;

public final class MachineDeviceFilter implements Predicate {

    public static final MachineDeviceFilter INSTANCE = new MachineDeviceFilter();

    @Override
    public final boolean test(Object o) {
        BluetoothDevice d = (BluetoothDevice) o;
        return d.getName() != null && d.getName().contains("ACME");
    }
}
