/*
 * Tracks whether the current Bluetooth device has its load and dig positions set, for the
 * position-return dashboard. attachDevice subscribes to the device's position listeners and posts
 * each position both as a Boolean (loadSet, digSet) and as a SetStatus (loadStatus, digStatus).
 * isAnyNotSet combines the two statuses. The times the positions were last set are kept in the
 * SavedStateHandle and mapped to display strings through TimestampFormatter.
 */
package com.jaldevik.jcboperator.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.bluetooth.BluetoothManager;

import device.Device;

import app.di.AppExecutors;

import app.diagnostics.LiveDataUtilsKt;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import app.dashboard3.AutoPositionReturnRunnable;
import app.dashboard3.AutoPositionStateCombiner;
import app.dashboard3.TimestampFormatter;

public class DashboardAutoPositionReturnViewModel extends ViewModel implements BluetoothManager.DeviceListener {

    public final BluetoothManager bluetoothManager;

    public Device device = null;

    public final SavedStateHandle savedState;

    public final AppExecutors database;

    public final MutableLiveData<Boolean> pending =
            new MutableLiveData<>(false);

    /**
     * Statuses start as NOT_SET; attachDevice only ever posts SET or NOT_SET.
     */
    public final MutableLiveData<SetStatus> digStatus =
            new MutableLiveData<>(SetStatus.NOT_SET);

    public final MutableLiveData<SetStatus> loadStatus =
            new MutableLiveData<>(SetStatus.NOT_SET);

    public final MutableLiveData<Boolean> digSet =
            new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> loadSet =
            new MutableLiveData<>(false);

    public final LiveData<String> loadTimestamp;

    public final LiveData<String> digTimestamp;

    /**
     * A SHORT localized time style, for example 3:45 PM in a US locale.
     */
    public DateTimeFormatter timeFormatter =
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);

    /**
     * As a field initializer, this is built before the constructor body runs, and it recomputes
     * from both status streams through SET_INSTANCE.
     */
    public final LiveData<Boolean> isAnyNotSet =
            LiveDataUtilsKt.combine(
                    digStatus,
                    loadStatus,
                    AutoPositionStateCombiner.SET_INSTANCE
            );

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable loadRunnable =
            new AutoPositionReturnRunnable(this, 0);

    public final Runnable digRunnable =
            new AutoPositionReturnRunnable(this, 1);

    public DashboardAutoPositionReturnViewModel(
            SavedStateHandle savedState,
            BluetoothManager bluetoothManager,
            AppExecutors database
    ) {
        this.bluetoothManager = bluetoothManager;

        bluetoothManager.deviceListeners.add(this);
        Device device = bluetoothManager.currentDevice;
        if (device != null) {
            // attachDevice runs before savedState and database are assigned, so it must not use
            // either of them.
            attachDevice(device);
        }

        this.savedState = savedState;
        this.database = database;

        // These values come from the SavedStateHandle, so anything written under these keys
        // survives process recreation; they are mapped to display text below.
        MutableLiveData loadTimestamp =
                savedState.getLiveData("loadSetTimestamp");
        MutableLiveData digTimestamp =
                savedState.getLiveData("digSetTimestamp");

        this.loadTimestamp = Transformations.map(loadTimestamp, new TimestampFormatter(this, 0));
        this.digTimestamp = Transformations.map(digTimestamp, new TimestampFormatter(this, 1));
    }

    @Override
    public void onCleared() {
        bluetoothManager.deviceListeners.remove(this);
        if (device != null) {
            device.positionListeners.remove(this);
            device.positionStateListeners.remove(this);
        }
    }

    public void attachDevice(Device device) {
        // Position listeners on the previous device are removed first, so only the newly attached
        // device notifies this model.
        if (this.device != null) {
            this.device.positionListeners.remove(this);
            this.device.positionStateListeners.remove(this);
        }

        this.device = device;
        // state 3 is a failed connection
        if (device.state != 3) {
            device.positionListeners.add(this);
        }
        if (this.device.state != 3) {
            this.device.positionStateListeners.add(this);
        }

        // Attaching clears pending and overwrites both flags and both statuses from the config.
        // For example, loadPositionSet true and digPositionSet false give loadSet true, loadStatus
        // SET, digSet false and digStatus NOT_SET.
        pending.postValue(false);
        loadSet.postValue(device.config.loadPositionSet);
        digSet.postValue(device.config.digPositionSet);

        if (device.config.loadPositionSet) {
            loadStatus.postValue(SetStatus.SET);
        } else {
            loadStatus.postValue(SetStatus.NOT_SET);
        }

        if (device.config.digPositionSet) {
            digStatus.postValue(SetStatus.SET);
        } else {
            digStatus.postValue(SetStatus.NOT_SET);
        }
    }

    public enum SetStatus {
        NOT_SET,
        SETTING,
        SET
    }
}
