/*
 * Feeds ScanSource callbacks from the Bluetooth adapter: start reports bonded devices at once,
 * then registers this receiver for ACTION_FOUND broadcasts and starts discovery, and stop undoes
 * both. A non-null callback marks a running scan, so a repeated start or stop does nothing.
 */
package discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.dashboard3.MachineDeviceFilter;
import device.ScanSource;

/**
 * Finds machines with the Bluetooth adapter: the paired ones first, then those that discovery
 * reports. Only devices that MachineDeviceFilter accepts are reported.
 */
public class BluetoothScanner extends BroadcastReceiver implements ScanSource {

    public final Context context;
    public Callback callback;

    public BluetoothScanner(Context context) {
        // The application context is kept, so the registered receiver does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public BluetoothAdapter adapter() {
        android.bluetooth.BluetoothManager manager = (android.bluetooth.BluetoothManager)
                context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    /** Needs the scan and connect permissions; without an adapter nothing is found. */
    @Override
    public void start(Callback callback) {
        BluetoothAdapter adapter = adapter();
        // A start while scanning is ignored and keeps the first callback.
        if (adapter == null || this.callback != null) {
            return;
        }
        // Set before the bonded loop, since report drops devices while callback is null.
        this.callback = callback;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            report(device);
        }
        context.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        adapter.startDiscovery();
    }

    @Override
    public void stop() {
        if (callback == null) {
            return;
        }
        callback = null;
        context.unregisterReceiver(this);
        adapter().cancelDiscovery();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Discovery can report one device more than once; DeviceScanner drops the repeats.
        report(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
    }

    private void report(BluetoothDevice device) {
        if (callback != null && device != null && MachineDeviceFilter.INSTANCE.test(device)) {
            callback.onDeviceFound(device);
        }
    }
}
