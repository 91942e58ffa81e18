/*
 * Follows the current Bluetooth device's mode listeners for the X-Y dashboard and exposes
 * xyActive. It registers with the BluetoothManager, attaches any device the manager already holds,
 * moves its subscription when a new device is attached, and unregisters in onCleared.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.bluetooth.BluetoothManager;

import device.Device;

public class DashboardAutoXYViewModel extends ViewModel implements BluetoothManager.DeviceListener {

    public Device device;

    public final MutableLiveData<Boolean> xyActive = new MutableLiveData<>(false);

    public final BluetoothManager bluetoothManager;

    public DashboardAutoXYViewModel(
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
            device.modeListeners.remove(this);
        }
    }

    public void attachDevice(Device device) {
        if (this.device != null) {
            this.device.modeListeners.remove(this);
        }

        this.device = device;
        // state 3 is a failed connection
        if (device.state != 3) {
            device.modeListeners.add(this);
        }

        xyActive.postValue(false);
    }
}
