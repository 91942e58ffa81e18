/*
 * Describes navigation from asset details to the dashboard, carrying an optional BluetoothDevice
 * in the public values map. getArguments writes the device under bluetoothDevice, and writes null
 * there when no device was put, so the receiving screen always finds the key. equals compares the
 * key's presence and the device, and hashCode combines the device with a fixed constant.
 */
package app.asset.checks;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import com.jaldevik.jcboperator.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class AssetDetailsToDashboardAction implements NavDirections {
  public final HashMap values = new HashMap();

  public AssetDetailsToDashboardAction() {
  }

  /** The action with no device set; the dashboard then gets a null bluetoothDevice. */
  public static AssetDetailsToDashboardAction actionAssetDetailsToDashboard() {
    return new AssetDetailsToDashboardAction();
  }

  @Override
  public int getActionId() {
    return R.id.action_assetDetails_to_dashboard;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (values.containsKey("bluetoothDevice")) {
      BluetoothDevice bluetoothDevice = (BluetoothDevice) values.get("bluetoothDevice");
      // BluetoothDevice implements Parcelable, so this first branch is the one taken, both for a
      // device and for a stored null.
      if (Parcelable.class.isAssignableFrom(BluetoothDevice.class) || bluetoothDevice == null) {
        __result.putParcelable("bluetoothDevice", Parcelable.class.cast(bluetoothDevice));
      } else if (Serializable.class.isAssignableFrom(BluetoothDevice.class)) {
        __result.putSerializable("bluetoothDevice", Serializable.class.cast(bluetoothDevice));
      } else {
        throw new UnsupportedOperationException(BluetoothDevice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no device set, the key is still written, holding null, so the bundle always carries a
      // bluetoothDevice entry.
      __result.putSerializable("bluetoothDevice", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public BluetoothDevice getBluetoothDevice() {
    return (BluetoothDevice) values.get("bluetoothDevice");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AssetDetailsToDashboardAction.class != object.getClass()) {
        return false;
    }
    AssetDetailsToDashboardAction that = (AssetDetailsToDashboardAction) object;
    // An action that had null put under bluetoothDevice is unequal to one that never had the key,
    // even though both getters return null.
    if (values.containsKey("bluetoothDevice") != that.values.containsKey("bluetoothDevice")) {
      return false;
    }
    if (getBluetoothDevice() != null ? !getBluetoothDevice().equals(that.getBluetoothDevice()) : that.getBluetoothDevice() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getBluetoothDevice() != null ? getBluetoothDevice().hashCode() : 0);
    // The device's hash, or 0 for null, is combined with a fixed constant.
    result = 31 * result + 2131296309;
    return result;
  }

  @Override
  public String toString() {
    return "ActionAssetDetailsToDashboard(actionId=" + getActionId() + "){"
        + "bluetoothDevice=" + getBluetoothDevice()
        + "}";
  }
}
