/*
 * Reacts to each pairing state the fragment observes by moving the navigation graph forward or
 * back. The fragment and its arguments are fixed at construction and reused for every change;
 * states other than the three handled leave the screen as it is.
 */
package observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.nexus.BluetoothPairingFragment;
import com.jaldevik.jcboperator.viewmodel.BluetoothPairingViewModel;

import fragments.BluetoothPairingFragmentArgs;

/**
 * Follows the pairing screen's state: once connected the dashboard opens with the paired device;
 * a failed or timed-out pairing returns to the previous screen.
 */
public final class PairingDeviceObserver implements Observer<BluetoothPairingViewModel.State> {
    public final BluetoothPairingFragment fragment;
    public final BluetoothPairingFragmentArgs args;

    public PairingDeviceObserver(BluetoothPairingFragment fragment, BluetoothPairingFragmentArgs args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void onChanged(BluetoothPairingViewModel.State state) {
        // The paired device comes from the pairing screen's own arguments and is passed on under
        // the key "bluetoothDevice".
        if (state == BluetoothPairingViewModel.State.CONNECTED) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bluetoothDevice", args.getDevice());
            NavHostFragment.findNavController(fragment).navigate(R.id.dashboardFragment, bundle);
        } else if (state == BluetoothPairingViewModel.State.CONNECTION_FAILED || state == BluetoothPairingViewModel.State.TIMEOUT) {
            // Popping removes the pairing screen, returning to whichever screen opened it.
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
