/*
 * Follows the current Bluetooth device for the angle-lock dashboard, exposing whether the lock is
 * on and an angle threshold. It registers with the BluetoothManager, attaches any device the
 * manager already holds, and moves its subscriptions when attachDevice is given a new device.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.bluetooth.BluetoothManager;

import device.Device;

public class DashboardAutoAngleLockViewModel extends ViewModel implements Device.Listener, BluetoothManager.DeviceListener {

    public Device device;

    public final MutableLiveData<Boolean> isLocked = new MutableLiveData<>(false);

    public final MutableLiveData<Integer> angleThreshold = new MutableLiveData<>(90);

    public final BluetoothManager bluetoothManager;

    public DashboardAutoAngleLockViewModel(
            BluetoothManager bluetoothManager
    ) {
        this.bluetoothManager = bluetoothManager;
        bluetoothManager.deviceListeners.add(this);
        Device device = bluetoothManager.currentDevice;
        if (device != null) {
            attachDevice(device);
        }
    }

    @Override
    public void onCleared() {
        bluetoothManager.deviceListeners.remove(this);
        if (device != null) {
            device.listeners.remove(this);
            device.modeListeners.remove(this);
        }
    }

    public void attachDevice(Device device) {
        // Listeners on the previous device are removed first, so it stops notifying this model
        // after a switch.
        if (this.device != null) {
            this.device.listeners.remove(this);
            this.device.modeListeners.remove(this);
        }

        this.device = device;
        device.addListener(this);
        // state 3 is a failed connection
        if (this.device.state != 3) {
            this.device.modeListeners.add(this);
        }

        // Each attach resets isLocked to false; postValue allows the call from any thread.
        isLocked.postValue(false);
    }
}
