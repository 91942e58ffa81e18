package device;

import android.bluetooth.BluetoothDevice;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The machine at the far end of the link, as BluetoothManager reports it: the link's state, the
 * settings the machine last sent, and the objects that follow it. Listeners are told on the main
 * thread.
 */
public class Device {

    /** Marker for objects that follow a device through addListener. */
    public interface Listener {
    }

    /** Told when the link to the machine is up. */
    public interface ConnectedListener {
        void onConnected();
    }

    /** Told when the link could not be made or is lost. */
    public interface FailureListener {
        void onConnectionFailed();
    }

    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int FAILED = 3;

    /** The machine's settings; fence distances are in millimetres. */
    public static class Config {
        public boolean entryFenceEnabled;
        public boolean exitFenceEnabled;
        public int entryFenceDistance;
        public int exitFenceDistance;
        public boolean loadPositionSet;
        public boolean digPositionSet;
    }

    public final BluetoothDevice bluetoothDevice;
    public volatile int state = CONNECTING;
    public volatile Config config = new Config();

    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    public final Set<Object> connectedListeners = new CopyOnWriteArraySet<>();
    public final Set<Object> failureListeners = new CopyOnWriteArraySet<>();
    public final Set<Object> modeListeners = new CopyOnWriteArraySet<>();
    public final Set<Object> fenceListeners = new CopyOnWriteArraySet<>();
    public final Set<Object> fenceStateListeners = new CopyOnWriteArraySet<>();
    public final Set<Object> positionListeners = new CopyOnWriteArraySet<>();
    public final Set<Object> positionStateListeners = new CopyOnWriteArraySet<>();

    public Device(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Marks the link up and tells the connected listeners. */
    public void onConnected() {
        state = CONNECTED;
        for (Object o : connectedListeners) {
            if (o instanceof ConnectedListener) {
                ((ConnectedListener) o).onConnected();
            }
        }
    }

    /** Marks the link failed and tells the failure listeners. */
    public void onConnectionFailed() {
        state = FAILED;
        for (Object o : failureListeners) {
            if (o instanceof FailureListener) {
                ((FailureListener) o).onConnectionFailed();
            }
        }
    }
}
