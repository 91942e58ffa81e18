/*
 * Screen that gets Bluetooth ready before a device search: a tap on the enable control first asks
 * for missing permissions, then asks the system to turn Bluetooth on, and navigates to the search
 * screen once both hold. onResume repeats the readiness check, so coming back from a permission
 * dialog or the system prompt can move on without another tap. Both launchers hand their results
 * to ResultCallback, tagged 0 and 1. Nothing in this class assigns bluetoothStateChecker, so it
 * must be set before onResume or a click.
 */
package com.jaldevik.jcboperator.ui.dashboard;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import bluetooth.BluetoothStateChecker;

import com.jaldevik.jcboperator.R;

import dashboard.DashboardBaseFragment;
import dashboard.ResultCallback;

import databinding.BluetoothDisabledBinding;

import handlers.BluetoothStateListener;

import helpers.LayoutHelper;

// Fragment to instruct the user to turn bluetooth on.
public class BluetoothDisabledFragment extends DashboardBaseFragment implements BluetoothStateListener {

    public static final int INITIAL_STATE = 0;

    // Checks bluetooth support, permissions and whether bluetooth is enabled.
    public BluetoothStateChecker bluetoothStateChecker;

    public LayoutHelper layoutHelper;

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started; results go to ResultCallback tagged 0.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new ResultCallback(this, 0));

    /**
     * Same registration rule as the permission launcher; its result goes to ResultCallback tagged
     * 1.
     */
    public final ActivityResultLauncher<Intent> enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback(this, 1));


    // Moves on to the search once bluetooth is enabled and permitted.
    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed: with Bluetooth on but permissions missing, the user stays
        // here.
        if (bluetoothStateChecker.isBluetoothEnabled() && bluetoothStateChecker.hasPermissions()){
            navigateToBluetoothSearch();
        }
    }

    public final void navigateToBluetoothSearch(){
        // requireView throws IllegalStateException when there is no view, so this is only valid
        // between view creation and destruction.
        View view = requireView();
        NavController navController = Navigation.findNavController(view);
        navController.navigate(R.id.action_bluetoothDisabled_to_bluetoothSearch, new Bundle());
    }


    // Creates the fragment's view.
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate and get the layout's view resources.
        BluetoothDisabledBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_disabled,
                container, false);

        // Set the handler for the layout's input events.
        binding.setHandler(this);

        // Return the fragment's root view.
        return binding.getRoot();
    }



    public void onEnableClick(View v){
        // On a device without Bluetooth support the click does nothing.
        if (bluetoothStateChecker.isBluetoothSupported()) {
            if (!bluetoothStateChecker.hasPermissions()) {
                // Only permissions are requested on this click; the enable request waits until
                // permissions are granted.
                permissionLauncher.launch(bluetoothStateChecker.getRequiredPermissions());
            } else {
                if (!bluetoothStateChecker.isBluetoothEnabled()) {
                    // ACTION_REQUEST_ENABLE asks the system to show its own prompt to turn
                    // Bluetooth on.
                    Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBluetoothLauncher.launch(enableBTIntent);
                } else{
                    // Already ready, so take the same route onResume would.
                    navigateToBluetoothSearch();
                }
            }
        }
    }


}
