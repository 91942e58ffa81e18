/*
 * Links an Android Context to BluetoothConnectionService through serviceConnection. On connect it
 * casts the binder to the service's LocalBinder, stores the service and adds itself to the
 * service's clients set. On disconnect it leaves that set, makes the service drop its Bluetooth
 * link, unbinds and clears its reference, then reports to every registered ErrorListener.
 */
package com.jaldevik.jcboperator.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;


import java.util.HashSet;
import java.util.Set;

/**
 * Bridging class between a context and the bluetooth service.
 */
public class BluetoothServiceClient {

  public interface ErrorListener {
    void onError(Exception exception);
  }

  public final Context context;
  public BluetoothConnectionService service = null;
  public BluetoothConnection connection = null;
  public final Set<Object> clients = new HashSet<>();
  public final Set<ErrorListener> errorListeners = new HashSet<>();


  public BluetoothServiceClient(Context context) {
    this.context = context;

    Intent serviceIntent = new Intent(context, BluetoothConnectionService.class);
  }

  /**
   * Listeners run in HashSet iteration order, which is unspecified. A listener that throws stops
   * the ones after it.
   */
  public final void notifyError(Exception exception) {
    for (ErrorListener errorListener : errorListeners) {
      errorListener.onError(exception);
    }
  }

  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      // The cast succeeds only for a binder from the same process; any other IBinder fails with a
      // ClassCastException here.
      BluetoothConnectionService.LocalBinder binder = (BluetoothConnectionService.LocalBinder) service;
      BluetoothServiceClient.this.service = binder.getService();
      BluetoothServiceClient.this.service.clients.add(BluetoothServiceClient.this);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      // The null check keeps a second disconnect callback from unbinding twice or touching a
      // cleared service.
      if (BluetoothServiceClient.this.service != null) {
        BluetoothServiceClient.this.service.clients.remove(BluetoothServiceClient.this);
        BluetoothServiceClient.this.service.disconnect();
        context.unbindService(BluetoothServiceClient.this.serviceConnection);
        BluetoothServiceClient.this.service = null;
      }
      // Runs even when no service was stored. The value passed is null, so every ErrorListener
      // must accept a null exception.
      notifyError(null);
    }
  };
}
