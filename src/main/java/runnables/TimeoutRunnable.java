package runnables;

import com.jaldevik.jcboperator.viewmodel.BluetoothPairingViewModel;
import com.jaldevik.jcboperator.viewmodel.BluetoothSearchViewModel;

/**
 * The 30-second timeout of a Bluetooth pairing (its state becomes TIMEOUT) or of a Bluetooth
 * search (its timedOut flag is set; with no device found the search state is TIMEOUT).
 */
public final class TimeoutRunnable implements Runnable {
    public final Object viewModel;

    public TimeoutRunnable(BluetoothPairingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public TimeoutRunnable(BluetoothSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        if (viewModel instanceof BluetoothPairingViewModel) {
            ((BluetoothPairingViewModel) viewModel).pairingState.postValue(BluetoothPairingViewModel.State.TIMEOUT);
        } else {
            ((BluetoothSearchViewModel) viewModel).timedOut.postValue(true);
        }
    }
}
