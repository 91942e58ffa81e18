package machine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.ParcelUuid;

import com.jaldevik.jcboperator.bluetooth.BluetoothConnectionService;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Stand-in for the machine at the far end of Bluetooth (GUIDE decision 8), on Robolectric's
 * Bluetooth shadows: a paired device named "ACME ..." that offers the serial port profile,
 * accepts the app's RFCOMM link, sends the lines it is given and can drop the link. Call
 * attach() on the main thread before the app connects; send() and dropLink() from that thread.
 */
public final class MachineStandIn {

    public static final String ADDRESS = "00:11:22:33:44:55";
    public static final String NAME = "ACME Machine";

    private MachineStandIn() {
    }

    /** Turns Bluetooth on, grants its permissions and pairs the machine; returns the machine. */
    public static BluetoothDevice attach(Context context) {
        shadowOf((Application) context.getApplicationContext()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager)
                context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice machine = adapter.getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadow = shadowOf(machine);
        shadow.setName(NAME);
        shadow.setBondState(BluetoothDevice.BOND_BONDED);
        shadow.setUuids(new ParcelUuid[]{new ParcelUuid(BluetoothConnectionService.SPP_UUID)});
        shadowOf(adapter).setBondedDevices(Collections.singleton(machine));
        return machine;
    }

    /** The machine's end of the RFCOMM link: what it writes, the app reads. */
    private static OutputStream link() throws IOException {
        BluetoothDevice machine = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        return shadowOf(machine.createRfcommSocketToServiceRecord(BluetoothConnectionService.SPP_UUID))
                .getInputStreamFeeder();
    }

    /** Sends one message, a line of JSON such as {"update":{"items":[{"dtcCode":5}],"count":1}}. */
    public static void send(String json) throws IOException {
        OutputStream out = link();
        out.write((json + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The machine goes away: the app reads the end of its link. */
    public static void dropLink() throws IOException {
        link().close();
    }
}
