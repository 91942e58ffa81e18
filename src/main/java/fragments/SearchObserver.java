package fragments;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.Observer;

import com.jaldevik.jcboperator.ui.nexus.BluetoothSearchFragment;
import com.jaldevik.jcboperator.ui.nexus.DeviceListAdapter;
import com.jaldevik.jcboperator.viewmodel.BluetoothSearchViewModel;

import java.util.List;

/**
 * Follows the Bluetooth search: kind 0 the devices found (shown in the list), kind 1 the search
 * state (the scan animation stops once the search has timed out).
 */
public final class SearchObserver implements Observer<Object> {
    public final BluetoothSearchFragment fragment;
    public final int kind;

    public SearchObserver(BluetoothSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (fragment.binding == null) {
            return;
        }
        if (kind == 0) {
            ((DeviceListAdapter) fragment.binding.deviceList.getAdapter()).setDevices((List<BluetoothDevice>) value);
        } else if (value == BluetoothSearchViewModel.State.TIMEOUT) {
            fragment.binding.scanImage.clearAnimation();
        }
    }
}
