/*
 * Handles a click on a found device: it packs the device under the key device, which
 * BluetoothPairingFragmentArgs.fromBundle requires, and navigates along the search-to-pairing
 * action of the fragment's nav controller.
 */
package mappers;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.nexus.BluetoothSearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a device chosen in the search list into the pairing screen's arguments and opens it.
 */
public final class NotificationSwitchMapper implements Function1<BluetoothDevice, Unit> {
    public final BluetoothSearchFragment fragment;

    public NotificationSwitchMapper(BluetoothSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(BluetoothDevice device) {
        Bundle args = new Bundle();
        args.putParcelable("device", device);
        // findNavController throws if the fragment is not inside a NavHostFragment.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_bluetoothSearch_to_bluetoothPairing, args);
        return Unit.INSTANCE;
    }
}
