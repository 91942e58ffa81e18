/*
 * Exposes a Bluetooth scale's weighing state to the UI. The view model registers itself with the
 * Bluetooth manager's scale listeners and attaches to the manager's last found scale, if there is
 * one. attachScale first detaches from any scale held before, so events come from one scale at a
 * time. zeroEnabled combines weighingState and busy through a fixed combiner. onZeroFailed cancels
 * the timeout, clears busy and posts an error string, and onCleared unregisters from both the
 * manager and the current scale.
 */
package com.jaldevik.jcboperator.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.dashboard3.SearchStateCombiner;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.bluetooth.BluetoothManager;
import com.jaldevik.jcboperator.bluetooth.WeighingState;

import app.diagnostics.LiveDataUtilsKt;

import app.holder.ValueHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import scales.Scale;

import timers.TimeoutRunnable;

public class DashboardWeighloadViewModel extends ViewModel implements Scale.Listener, BluetoothManager.ScaleListener {

    public final MutableLiveData<Double> weight = new MutableLiveData<>(0.0);
    public final MutableLiveData<WeighingState> weighingState = new MutableLiveData<>(WeighingState.NOT_WEIGHING);
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(false);
    public final LiveData<Boolean> zeroEnabled;
    public final MutableLiveData<ValueHolder<Integer>> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Double> zeroWeight = new MutableLiveData<>(0.0);
    public final MutableLiveData<Integer> statusCode = new MutableLiveData<>();
    public final MutableLiveData<List<Object>> history = new MutableLiveData<>();
    public final BluetoothManager bluetoothManager;
    public Scale scale = null;
    public final Runnable timeoutRunnable;
    public final Handler handler;
    public Double pendingZeroWeight;

    public DashboardWeighloadViewModel(BluetoothManager btManager) {
        timeoutRunnable = new TimeoutRunnable(this);
        handler = new Handler(Looper.getMainLooper());
        pendingZeroWeight = null;
        bluetoothManager = btManager;
        // This registration is undone in onCleared. Without that, the manager would keep a
        // reference to this view model after it is cleared.
        bluetoothManager.scaleListeners.add(this);
        Scale lastFoundScale = bluetoothManager.lastFoundScale;
        if (lastFoundScale != null) {
            attachScale(lastFoundScale);
        }
        zeroEnabled = LiveDataUtilsKt.combineLatest(weighingState, busy, SearchStateCombiner.WEIGHT_CHECK);
    }

    @Override
    public void onCleared() {
        bluetoothManager.scaleListeners.remove(this);
        Scale scale = this.scale;
        if (scale != null) {
            scale.listeners.remove(this);
            scale.observers.remove(this);
        }
    }

    /**
     * scale must be non-null, since its state is read right after the assignment.
     */
    public void attachScale(Scale scale) {
        Scale scale2 = this.scale;
        // Removing this view model from the old scale's listeners and observers stops stale events
        // from arriving after the switch.
        if (scale2 != null) {
            scale2.listeners.remove(this);
            scale2.observers.remove(this);
        }
        this.scale = scale;
        // The view model joins the listeners only when the scale's state is not 3, while
        // attach(this) is called in every case.
        if (this.scale.state != 3) {
            this.scale.listeners.add(this);
        }
        scale.attach(this);
    }

    /**
     * Uses postValue, so this can be called from any thread. The error is posted as the string
     * resource id wrapped in a ValueHolder.
     */
    public final void onZeroFailed() {
        handler.removeCallbacks(timeoutRunnable);
        busy.postValue(Boolean.FALSE);
        errorMessage.postValue(new ValueHolder<>(Integer.valueOf(R.string.dashboard_weighload_zero_failed)));
    }
}
