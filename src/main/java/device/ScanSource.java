package device;

import android.bluetooth.BluetoothDevice;

/**
 * Finds machines nearby and reports each one once per scan.
 */
public interface ScanSource {

    interface Callback {
        void onDeviceFound(BluetoothDevice device);
    }

    void start(Callback callback);

    void stop();
}
