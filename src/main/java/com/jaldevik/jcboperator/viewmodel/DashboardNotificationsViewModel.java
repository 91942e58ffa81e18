package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;

import dashboard.DashboardItem;
import dashboard.DashboardUpdate;

import com.jaldevik.jcboperator.bluetooth.BluetoothConnection;
import com.jaldevik.jcboperator.bluetooth.BluetoothManager;
import com.jaldevik.jcboperator.data.entities.DashboardNotification;

import f1.o_2;
import f1.q_2;
import f1.u_2;
import f1.v_2;
import f1.w_2;

import java.util.Collections;
import java.util.List;

import repository.NotificationRepository;

import transform.NotificationSwitchMapper;

public class DashboardNotificationsViewModel extends w_2 implements BluetoothManager.ConnectionListener, BluetoothConnection.DataListener {
    public final NotificationRepository repository;
    public final q_2<List<DashboardItem>> notificationsTrigger = new q_2<>(Collections.emptyList());
    public final LiveData<List<DashboardNotification>> notificationList;
    public final q_2<Integer> unreadCount = new q_2<>(0);

    public final BluetoothManager bluetoothManager;
    public BluetoothConnection connectedDevice;

    public DashboardNotificationsViewModel(NotificationRepository repository, BluetoothManager bluetoothManager) {
        this.repository = repository;

        //noinspection unchecked
        o_2<List<DashboardItem>> trigger = new o_2();
        // trigger is fed from notificationsTrigger, and notificationList is derived from trigger
        // rather than from notificationsTrigger directly.
        trigger.o(notificationsTrigger, new v_2(trigger));
        this.notificationList = u_2.a(trigger, new NotificationSwitchMapper(this));

        this.bluetoothManager = bluetoothManager;
        // Registered here and removed in m(); until then the manager keeps a reference to this
        // view model.
        bluetoothManager.connectionListeners.add(this);
        // Attach to the connection that is already active, if any.
        BluetoothConnection current = bluetoothManager.activeConnection;
        if (current != null) {
            if (connectedDevice != null) {
                connectedDevice.dataListeners.remove(this);
            }
            connectedDevice = current;
            connectedDevice.addDataListener(this);
        }
    }

    @Override
    public void onDeviceChanged(BluetoothConnection device) {
        // Detach from the previous connection first so its data stops reaching this view model.
        // device must not be null, since it is dereferenced below.
        if (connectedDevice != null) {
            connectedDevice.dataListeners.remove(this);
        }
        connectedDevice = device;
        connectedDevice.addDataListener(this);
    }

    @Override
    public void onDataChanged(DashboardUpdate deviceState) {
        // Items and count come from the same update, so the list and the unread badge change
        // together.
        notificationsTrigger.k(deviceState.items);
        unreadCount.k(deviceState.count);
    }

    @Override
    public void m() {
        bluetoothManager.connectionListeners.remove(this);
    }
}
