package com.jaldevik.jcboperator.bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import dashboard.DashboardUpdate;

/**
 * An open link to a machine over a Bluetooth socket. The machine sends one line of JSON per
 * message; the updates read from it reach the data listeners.
 */
public class BluetoothConnection {

    /** Told on the main thread of each update the machine sends. */
    public interface DataListener {
        void onDataChanged(DashboardUpdate update);
    }

    public final BluetoothSocket socket;
    public final Set<DataListener> dataListeners = new CopyOnWriteArraySet<>();

    public BluetoothConnection(BluetoothSocket socket) {
        this.socket = socket;
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    /** Hands each line the machine sends to handler; returns when the machine ends the link. */
    public void readLines(Consumer<String> handler) throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            handler.accept(line);
        }
    }

    /** Closes the link; a close failure is ignored, as the link is gone either way. */
    public void cancel() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
