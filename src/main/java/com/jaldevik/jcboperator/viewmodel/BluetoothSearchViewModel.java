/*
 * Turns a device scan into a list of search results and a SEARCHING or TIMEOUT status. A
 * DeviceScanner over the given ScanSource is mapped once by SCAN_RESULTS; that single stream feeds
 * devices, and together with timedOut it feeds the combined searchStatus.
 */
package com.jaldevik.jcboperator.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import device.DeviceScanner;
import device.ScanSource;

import app.diagnostics.LiveDataUtilsKt;

import mapping.SourceMappers;
import mapping.ValueMappers;

import runnables.TimeoutRunnable;

import app.dashboard3.SearchStateCombiner;

public class BluetoothSearchViewModel extends ViewModel {

    /**
     * timedOut starts false and is one of the two inputs combined into the search state.
     */
    public final MutableLiveData<Boolean> timedOut = new MutableLiveData<>(false);

    public final Runnable timeoutRunnable = new TimeoutRunnable(this);

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final LiveData devices;

    public final LiveData<State> searchStatus;

    // Enum to manage state
    public enum State {
        SEARCHING,
        TIMEOUT
    }

    public BluetoothSearchViewModel(ScanSource remove) {
        // devices and searchStatus share this one mapped stream, so both derive from the same scan
        // emissions.
        LiveData scannedDevices = Transformations.map(new DeviceScanner(remove), ValueMappers.SCAN_RESULTS);
        devices = Transformations.map(scannedDevices, SourceMappers.SEARCH_RESULTS);
        searchStatus = LiveDataUtilsKt.combine(scannedDevices, timedOut, SearchStateCombiner.SEARCH_STATE);
    }

    @Override
    public void onCleared() {
        // A pending timeout on the main-thread handler is dropped so it cannot run after the view
        // model is cleared.
        handler.removeCallbacks(timeoutRunnable);
    }
}
