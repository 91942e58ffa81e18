package com.jaldevik.jcboperator.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dashboard.DashboardUpdate;
import device.Device;
import machine.MachineStandIn;

/** The link to the machine: connecting, the machine's data, and a lost link reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothManagerTest {

    @Test
    public void connectsReadsTheMachineAndReportsALostLink() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BluetoothManager manager = new BluetoothManager(app);
        List<DashboardUpdate> updates = new ArrayList<>();
        List<Exception> errors = new ArrayList<>();
        // The data listener is attached from inside the connection listener, so it is added only
        // when a connection is handed out; both listeners are registered before pairDevice so they
        // are in place for the first report.
        manager.connectionListeners.add(connection -> connection.addDataListener(updates::add));
        manager.errorListeners.add(errors::add);

        manager.pairDevice(MachineStandIn.attach(app));
        await(() -> manager.currentDevice.state == Device.CONNECTED);
        // The update holds one item with dtcCode 5 and a count of 1, which the asserts below read
        // back from the first DashboardUpdate.
        MachineStandIn.send("{\"update\":{\"items\":[{\"dtcCode\":5}],\"count\":1}}");
        await(() -> !updates.isEmpty());
        assertEquals(1, updates.get(0).count);
        assertEquals(5, updates.get(0).items.get(0).dtcCode);

        MachineStandIn.dropLink();
        await(() -> !errors.isEmpty());
        assertEquals(Device.FAILED, manager.currentDevice.state);
        assertNull(manager.activeConnection);
    }

    /** The link runs on its own thread and reports on the main looper. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds. Each round runs the main looper's
        // pending tasks so that reports posted there reach the listeners. The final assert fails
        // the test if the condition never came true.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
