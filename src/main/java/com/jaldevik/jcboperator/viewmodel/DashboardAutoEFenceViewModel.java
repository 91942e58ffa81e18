/*
 * Mirrors the e-fence settings of the current Bluetooth device for the dashboard: entry and exit
 * enabled flags, distances, alerting and requested flags, plus an events stream. attachDevice
 * detaches any previous device, subscribes to the new one and posts its config into the LiveData
 * fields. detachDevice is shared by attachDevice and onCleared, so both unsubscribe the same way.
 */
package com.jaldevik.jcboperator.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.bluetooth.BluetoothManager;

import device.Device;

import app.holder.ValueHolder;

import app.dashboard3.DashboardAutoEFenceRunnable;

public class DashboardAutoEFenceViewModel extends ViewModel implements Device.Listener, BluetoothManager.DeviceListener {

    public Device device = null;

    public final MutableLiveData<Boolean> entryAlerting = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> exitAlerting = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> entryEnabled = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> exitEnabled = new MutableLiveData<>(false);

    /**
     * Distances start as null, which is also what is posted for a disabled fence.
     */
    public final MutableLiveData<Double> entryDistance = new MutableLiveData<>(null);

    public final MutableLiveData<Double> exitDistance = new MutableLiveData<>(null);

    public final MutableLiveData<Boolean> entryRequested = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> exitRequested = new MutableLiveData<>(false);

    public final MutableLiveData<ValueHolder<Integer>> events;

    public final Runnable entryRunnable = new DashboardAutoEFenceRunnable(this, 0);

    public final Runnable exitRunnable = new DashboardAutoEFenceRunnable(this, 1);

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final BluetoothManager bluetoothManager;

    public DashboardAutoEFenceViewModel(
            BluetoothManager bluetoothManager
    ) {
        this.events = new MutableLiveData<>();
        this.bluetoothManager = bluetoothManager;
        bluetoothManager.deviceListeners.add(this);
        Device device = bluetoothManager.currentDevice;
        if (device != null) {
            attachDevice(device);
        }
    }

    @Override
    public void onCleared() {
        this.bluetoothManager.deviceListeners.remove(this);
        detachDevice();
    }

    public void attachDevice(Device device) {
        // Detaching first keeps the old device from notifying this model once it is replaced.
        detachDevice();

        this.device = device;
        device.addListener(this);
        // state 3 is a failed connection
        if (this.device.state != 3) {
            this.device.fenceListeners.add(this);
        }

        if (this.device.state != 3) {
            this.device.fenceStateListeners.add(this);
        }

        // Alerting flags are cleared on every attach, whatever the previous device had reported.
        entryAlerting.postValue(false);
        exitAlerting.postValue(false);

        entryEnabled.postValue(device.config.entryFenceEnabled);
        exitEnabled.postValue(device.config.exitFenceEnabled);

        // The distance is the config value divided by 1000 as a double, so 2500 becomes 2.5 and
        // 750 becomes 0.75; a disabled fence posts null whatever distance is stored.
        if (device.config.entryFenceEnabled) {
            entryDistance.postValue(device.config.entryFenceDistance / 1000d);
        } else {
            entryDistance.postValue(null);
        }

        if (device.config.exitFenceEnabled) {
            exitDistance.postValue(device.config.exitFenceDistance / 1000d);
        } else {
            exitDistance.postValue(null);
        }
    }

    /**
     * Removes this model from the device's three listener lists, but the device field itself stays
     * set.
     */
    public final void detachDevice() {
        if (this.device != null) {
            device.listeners.remove(this);
            device.fenceListeners.remove(this);
            device.fenceStateListeners.remove(this);
        }
    }
}
