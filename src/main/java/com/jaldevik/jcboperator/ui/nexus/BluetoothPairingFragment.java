/*
 * Pairs with the device passed in navigation arguments. onCreateView inflates the layout and
 * obtains a view model scoped to this fragment, which onViewCreated then uses: it observes
 * pairingState, arms the view model's timeout and starts pairing. test, from ActivityFilter,
 * cancels the pairing and resets the view model.
 */
package com.jaldevik.jcboperator.ui.nexus;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.BluetoothPairingViewModel;

import databinding.BluetoothPairingBinding;

import fragments.BluetoothBaseFragment;
import fragments.BluetoothPairingFragmentArgs;

import app.ui.startup.ActivityFilter;

import observers.PairingDeviceObserver;

public class BluetoothPairingFragment extends BluetoothBaseFragment implements ActivityFilter {

    public static final int INITIAL_STATE = 0;

    // The fragment's resource helper.
    public BluetoothPairingBinding binding;
    /**
     * Obtained in onCreateView, so it is ready before onViewCreated uses it; being
     * fragment-scoped, it outlives view recreation.
     */
    public BluetoothPairingViewModel viewModel;

    // Creates the view
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_pairing, container, false);
        viewModel = new ViewModelProvider(this).get(BluetoothPairingViewModel.class);
        return binding.getRoot();
    }

    // Cleans up references once the view has been destroyed.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view's binding, so any later use must expect null.
        binding = null;
    }

    // Cancels the pairing and resets the view model's state.
    @Override
    public boolean test(Activity activity) {
        BluetoothPairingViewModel viewModel = this.viewModel;
        viewModel.bluetoothManager.cancelPairing();
        viewModel.resetState();
        // Runs after the pairing is cancelled and the state reset.
        return false;
    }


    // Starts pairing with the device passed in the arguments, with a timeout.
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        BluetoothPairingFragmentArgs args = BluetoothPairingFragmentArgs.fromBundle(getArguments());
        // Bound to the view lifecycle, so the observer stops when the view is destroyed; it
        // receives the fragment and the parsed arguments.
        viewModel.pairingState.observe(getViewLifecycleOwner(), new PairingDeviceObserver(this, args));
        BluetoothDevice device = args.getDevice();
        // The timeout is posted before pairDevice, so it is already running when pairing starts;
        // 30000L ms is 30 seconds.
        viewModel.handler.postDelayed(viewModel.timeoutRunnable, 30000L);
        viewModel.bluetoothManager.pairDevice(device);
    }


}
