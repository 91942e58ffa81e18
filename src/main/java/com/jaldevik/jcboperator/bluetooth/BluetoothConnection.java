package com.jaldevik.jcboperator.bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;

/**
 * An open link to a machine over a Bluetooth socket.
 */
public class BluetoothConnection {
    public final BluetoothSocket socket;

    public BluetoothConnection(BluetoothSocket socket) {
        this.socket = socket;
    }

    /** Closes the link; a close failure is ignored, as the link is gone either way. */
    public void cancel() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
