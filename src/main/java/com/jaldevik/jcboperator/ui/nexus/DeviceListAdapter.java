/*
 * Shows Bluetooth devices in a RecyclerView, one plain TextView row per device. A row shows the
 * device's name or, when it reports none, its address. setDevices replaces the whole list and
 * redraws every row. Tapping a row passes that row's device to the NotificationSwitchMapper given
 * at construction.
 */
package com.jaldevik.jcboperator.ui.nexus;

import android.bluetooth.BluetoothDevice;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mappers.NotificationSwitchMapper;

/**
 * The devices a Bluetooth search found, one name per row; a tapped row goes to the mapper.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    public final NotificationSwitchMapper onDeviceSelected;
    public final List<BluetoothDevice> devices = new ArrayList<>();

    public DeviceListAdapter(NotificationSwitchMapper onDeviceSelected) {
        this.onDeviceSelected = onDeviceSelected;
    }

    /**
     * A null list empties the adapter. The elements are copied into devices, so later changes to
     * found do not appear until this is called again.
     */
    public void setDevices(List<BluetoothDevice> found) {
        devices.clear();
        if (found != null) {
            devices.addAll(found);
        }
        // Redraws every row because no per-item difference is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        BluetoothDevice device = devices.get(position);
        // getName can return null, so the address keeps such a row from showing blank.
        holder.name.setText(device.getName() != null ? device.getName() : device.getAddress());
        // The listener captures the device bound at this moment; rebinding the holder to another
        // position replaces it.
        holder.name.setOnClickListener(v -> onDeviceSelected.invoke(device));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /** One device row. */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public DeviceViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
