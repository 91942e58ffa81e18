/*
 * Tracks the pairing of the current Bluetooth device as a State in pairingState, starting at
 * PAIRING. The constructor registers with the BluetoothManager and attaches any device the manager
 * already holds. attachDevice reads the device state once: a failed device is reported at once, a
 * waiting one is subscribed for its connected callback, and any other counts as connected; all but
 * failed devices also get a failure listener. onCleared removes the registrations held for the
 * current device and drops any pending timeout.
 */
package com.jaldevik.jcboperator.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.bluetooth.BluetoothManager;

import device.Device;

import runnables.TimeoutRunnable;

public class BluetoothPairingViewModel extends ViewModel implements BluetoothManager.Listener, BluetoothManager.DeviceListener,
        Device.ConnectedListener, Device.FailureListener {

    public Device device = null;

    public final MutableLiveData<State> pairingState = new MutableLiveData<>(State.PAIRING);

    public final Runnable timeoutRunnable = new TimeoutRunnable(this);

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final BluetoothManager bluetoothManager;

    // Enum to manage state

    public enum State {
        PAIRING,
        CONNECTION_FAILED,
        CONNECTED,
        TIMEOUT
    }

    public BluetoothPairingViewModel(BluetoothManager bluetoothManager) {
        this.bluetoothManager = bluetoothManager;
        bluetoothManager.deviceListeners.add(this);
        Device device = bluetoothManager.currentDevice;
        if (device != null) {
            attachDevice(device);
        }
        bluetoothManager.errorListeners.add(this);
    }

    @Override
    public void onConnectionError(Exception e) {
        // The value is posted rather than set, so this callback works from any thread.
        pairingState.postValue(State.CONNECTION_FAILED);
    }

    @Override
    public void onCleared() {
        handler.removeCallbacks(timeoutRunnable);
        bluetoothManager.deviceListeners.remove(this);
        bluetoothManager.errorListeners.remove(this);
        if (device != null) {
            device.failureListeners.remove(this);
            device.connectedListeners.remove(this);
        }
        device = null;
    }

    public void attachDevice(Device device) {
        this.device = device;
        // state 3 is a failed connection
        if (device.state == 3) {
            onConnectionFailed();
        } else {
            device.failureListeners.add(this);
        }
        // state 1 is still waiting for the connection
        if (this.device.state == 1) {
            this.device.connectedListeners.add(this);
        } else if (this.device.state != 3) {
            onConnected();
        }
    }

    // Back to pairing, with no timeout pending.
    public void resetState() {
        // Removing the timeout callback first keeps a pending timeout from running after the
        // reset.
        handler.removeCallbacks(timeoutRunnable);
        pairingState.setValue(State.PAIRING);
    }

    public void onConnectionFailed() {
        pairingState.postValue(State.CONNECTION_FAILED);
    }

    public void onConnected() {
        // Cancelling the timeout keeps a late timeout from following a successful connection.
        handler.removeCallbacks(timeoutRunnable);
        pairingState.postValue(State.CONNECTED);
    }
}
