package com.jaldevik.jcboperator.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import dashboard.DashboardUpdate;
import device.Device;
import scales.Scale;

/**
 * The app's link to the machine: pairs with it and connects over RFCOMM (the serial port
 * profile), reads what the machine sends, and reports the device, its scale, its data, and
 * failed or lost links to the listeners, on the main thread. One link at a time.
 */
public class BluetoothManager {

    /** Told when a link cannot be made or is lost. */
    public interface Listener {
        void onConnectionError(Exception e);
    }

    /** Told of each new open link. */
    public interface ConnectionListener {
        void onDeviceChanged(BluetoothConnection connection);
    }

    /** Handed each new current device, and the same device again when its settings change. */
    public interface DeviceListener {
        void attachDevice(Device device);
    }

    /** Handed the machine's scale when it is first reported. */
    public interface ScaleListener {
        void attachScale(Scale scale);
    }

    /** One line from the machine; each part it holds is applied. */
    static class Message {
        Device.Config config;
        DashboardUpdate update;
        Integer scale;
    }

    public final Set<Object> deviceListeners = new CopyOnWriteArraySet<>();
    public final Set<Listener> errorListeners = new CopyOnWriteArraySet<>();
    public final Set<ConnectionListener> connectionListeners = new CopyOnWriteArraySet<>();
    public final Set<Object> scaleListeners = new CopyOnWriteArraySet<>();

    public volatile Device currentDevice;
    public volatile BluetoothConnection activeConnection;
    public volatile Scale lastFoundScale;

    public final Handler handler;
    private final Gson gson = new Gson();
    private Thread linkThread;
    private BluetoothSocket pendingSocket;

    public BluetoothManager(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    /**
     * Drops any current link and connects to the machine; an unpaired machine is paired by the
     * system as the connection is made. The new device is reported at once, in state CONNECTING.
     */
    public synchronized void pairDevice(BluetoothDevice bluetoothDevice) {
        disconnect();
        Device device = new Device(bluetoothDevice);
        currentDevice = device;
        handler.post(() -> attachDevice(device));
        linkThread = new Thread(() -> link(device), "machine-link");
        linkThread.setDaemon(true);
        linkThread.start();
    }

    /** Stops pairing or drops the link, without reporting an error. */
    public synchronized void cancelPairing() {
        disconnect();
    }

    private synchronized void disconnect() {
        // a link thread whose device is no longer current reports nothing
        currentDevice = null;
        if (linkThread != null) {
            linkThread.interrupt();
            linkThread = null;
        }
        if (pendingSocket != null) {
            try {
                pendingSocket.close();
            } catch (IOException ignored) {
            }
            pendingSocket = null;
        }
        if (activeConnection != null) {
            activeConnection.cancel();
            activeConnection = null;
        }
    }

    /** Runs on the link thread: connects, then reads until the link ends. */
    private void link(Device device) {
        BluetoothConnection connection;
        try {
            BluetoothSocket socket = device.bluetoothDevice
                    .createRfcommSocketToServiceRecord(BluetoothConnectionService.SPP_UUID);
            synchronized (this) {
                if (currentDevice != device) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                    return;
                }
                pendingSocket = socket;
            }
            socket.connect();
            connection = new BluetoothConnection(socket);
            synchronized (this) {
                pendingSocket = null;
                if (currentDevice != device) {
                    connection.cancel();
                    return;
                }
                activeConnection = connection;
            }
        } catch (IOException | RuntimeException e) {
            fail(device, e);
            return;
        }
        handler.post(() -> {
            if (currentDevice == device) {
                device.onConnected();
                for (ConnectionListener listener : connectionListeners) {
                    listener.onDeviceChanged(connection);
                }
            }
        });
        try {
            connection.readLines(line -> read(device, connection, gson.fromJson(line, Message.class)));
            fail(device, new IOException("The machine closed the link"));
        } catch (IOException | RuntimeException e) {
            fail(device, e);
        }
    }

    private void read(Device device, BluetoothConnection connection, Message message) {
        if (message == null) {
            return;
        }
        handler.post(() -> {
            if (currentDevice != device) {
                return;
            }
            if (message.config != null) {
                device.config = message.config;
                attachDevice(device);
            }
            if (message.update != null) {
                for (BluetoothConnection.DataListener listener : connection.dataListeners) {
                    listener.onDataChanged(message.update);
                }
            }
            if (message.scale != null) {
                Scale scale = lastFoundScale;
                if (scale != null) {
                    scale.state = message.scale;
                } else {
                    lastFoundScale = scale = new Scale(message.scale);
                    for (Object listener : scaleListeners) {
                        if (listener instanceof ScaleListener) {
                            ((ScaleListener) listener).attachScale(scale);
                        }
                    }
                }
            }
        });
    }

    /** Reports a failed or lost link, unless the device was dropped on purpose meanwhile. */
    private void fail(Device device, Exception e) {
        handler.post(() -> {
            if (currentDevice != device) {
                return;
            }
            synchronized (this) {
                if (activeConnection != null) {
                    activeConnection.cancel();
                    activeConnection = null;
                }
            }
            device.onConnectionFailed();
            for (Listener listener : errorListeners) {
                listener.onConnectionError(e);
            }
        });
    }

    private void attachDevice(Device device) {
        if (currentDevice != device) {
            return;
        }
        for (Object listener : deviceListeners) {
            if (listener instanceof DeviceListener) {
                ((DeviceListener) listener).attachDevice(device);
            }
        }
    }
}
