package device;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The machines found so far, scanning while observed. Each scan starts from an empty list.
 */
public class DeviceScanner extends LiveData<List<BluetoothDevice>> implements ScanSource.Callback {

    public final ScanSource source;

    public DeviceScanner(ScanSource source) {
        super(new ArrayList<>());
        this.source = source;
    }

    @Override
    protected void onActive() {
        setValue(new ArrayList<>());
        source.start(this);
    }

    @Override
    protected void onInactive() {
        source.stop();
    }

    /** Called on the main thread. */
    @Override
    public void onDeviceFound(BluetoothDevice device) {
        List<BluetoothDevice> found = new ArrayList<>(getValue());
        if (!found.contains(device)) {
            found.add(device);
            setValue(found);
        }
    }
}
