/*
 * An Android service that holds one Bluetooth connection and the thread whose socket opened it,
 * and hands itself to in-process clients through a local binder. Clients register in the shared
 * clients set once bound. disconnect tears down in a fixed order: it cancels the connection, then
 * closes the connect thread's socket, clearing each reference as it goes. Returning START_STICKY
 * asks Android to recreate the service after the system kills it.
 */
package com.jaldevik.jcboperator.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;


import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BluetoothConnectionService extends Service {
    /**
     * The well-known Bluetooth Serial Port Profile service UUID.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    public BluetoothConnection connection = null;
    public ConnectThread connectThread;

    public final IBinder binder = new LocalBinder();
    /**
     * Filled and emptied by BluetoothServiceClient as its binding comes and goes; entries are the
     * client objects themselves.
     */
    public final Set<Object> clients = new HashSet<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    public class LocalBinder extends Binder {
        /**
         * Returns the running service instance directly. This only works for callers in the same
         * process, which get this binder object rather than a proxy.
         */
        BluetoothConnectionService getService() {
            return BluetoothConnectionService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Each step is skipped when its reference is already null, so calling disconnect a second time
     * does nothing.
     */
    public void disconnect() {
        if (connection != null) {
            connection.cancel();
            connection = null;
        }

        if (connectThread != null) {
            try {
                // A failed close is only printed; connectThread is still cleared afterwards, so
                // the service does not keep a reference to a broken socket.
                connectThread.socket.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            connectThread = null;
        }
    }

    public class ConnectThread extends Thread {
        public BluetoothSocket socket;
    }
}
