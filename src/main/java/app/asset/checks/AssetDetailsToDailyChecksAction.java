/*
 * Describes navigation from asset details to daily checks: getActionId gives the destination
 * action and getArguments turns the public values map into a Bundle. Callers fill values with
 * checkLocalId, disableEditing and vinOrSerial before navigating, and each key they leave out is
 * written with a default. equals compares both the presence and the value of each of the three
 * keys, while hashCode combines the three values with a fixed constant.
 */
package app.asset.checks;

import android.os.Bundle;

import com.jaldevik.jcboperator.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * values starts empty, and getArguments() writes a default for any key that was never put.
 */
public class AssetDetailsToDailyChecksAction implements NavDirections {
  public final HashMap values = new HashMap();

  public AssetDetailsToDailyChecksAction() {
  }

  @Override
  public int getActionId() {
    return R.id.action_assetDetails_to_dailyChecks;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A key that was put with a null value still counts as present here and writes null, the same
    // as the default.
    if (values.containsKey("checkLocalId")) {
      String checkLocalId = (String) values.get("checkLocalId");
      __result.putString("checkLocalId", checkLocalId);
    } else {
      __result.putString("checkLocalId", null);
    }
    if (values.containsKey("disableEditing")) {
      // The cast unboxes, so a value stored under disableEditing has to be a Boolean.
      boolean disableEditing = (boolean) values.get("disableEditing");
      __result.putBoolean("disableEditing", disableEditing);
    } else {
      __result.putBoolean("disableEditing", false);
    }
    if (values.containsKey("vinOrSerial")) {
      String vinOrSerial = (String) values.get("vinOrSerial");
      __result.putString("vinOrSerial", vinOrSerial);
    } else {
      __result.putString("vinOrSerial", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCheckLocalId() {
    return (String) values.get("checkLocalId");
  }

  public boolean getDisableEditing() {
    return (boolean) values.get("disableEditing");
  }

  @SuppressWarnings("unchecked")
  public String getVinOrSerial() {
    return (String) values.get("vinOrSerial");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AssetDetailsToDailyChecksAction.class != object.getClass()) {
        return false;
    }
    AssetDetailsToDailyChecksAction that = (AssetDetailsToDailyChecksAction) object;
    // Presence is checked separately from the value, so an action with checkLocalId put explicitly
    // as null is unequal to one that never had the key, although both getters return null.
    if (values.containsKey("checkLocalId") != that.values.containsKey("checkLocalId")) {
      return false;
    }
    if (getCheckLocalId() != null ? !getCheckLocalId().equals(that.getCheckLocalId()) : that.getCheckLocalId() != null) {
      return false;
    }
    if (values.containsKey("disableEditing") != that.values.containsKey("disableEditing")) {
      return false;
    }
    if (getDisableEditing() != that.getDisableEditing()) {
      return false;
    }
    if (values.containsKey("vinOrSerial") != that.values.containsKey("vinOrSerial")) {
      return false;
    }
    if (getVinOrSerial() != null ? !getVinOrSerial().equals(that.getVinOrSerial()) : that.getVinOrSerial() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each value is folded in with the multiplier 31, in the order checkLocalId, disableEditing,
    // vinOrSerial.
    int result = 1;
    result = 31 * result + (getCheckLocalId() != null ? getCheckLocalId().hashCode() : 0);
    result = 31 * result + (getDisableEditing() ? 1 : 0);
    result = 31 * result + (getVinOrSerial() != null ? getVinOrSerial().hashCode() : 0);
    // A fixed constant is mixed in last, after the three argument values.
    result = 31 * result + 2131296308;
    return result;
  }

  @Override
  public String toString() {
    // The printed form starts with the action id and then lists the three argument values.
    return "ActionAssetDetailsToDailyChecks(actionId=" + getActionId() + "){"
        + "checkLocalId=" + getCheckLocalId()
        + ", disableEditing=" + getDisableEditing()
        + ", vinOrSerial=" + getVinOrSerial()
        + "}";
  }
}
