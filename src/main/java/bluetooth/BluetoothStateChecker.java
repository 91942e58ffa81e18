package bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Tells whether this phone has Bluetooth, whether it is on, and whether the app holds the
 * permissions that searching for and connecting to a machine need.
 */
public class BluetoothStateChecker {

    public final Context context;

    public BluetoothStateChecker(Context context) {
        this.context = context;
    }

    public BluetoothAdapter adapter() {
        android.bluetooth.BluetoothManager manager = (android.bluetooth.BluetoothManager)
                context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    public boolean isBluetoothSupported() {
        return adapter() != null;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /** From Android 12 the scan and connect permissions; before it, location for discovery. */
    public String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    public boolean hasPermissions() {
        for (String permission : getRequiredPermissions()) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
