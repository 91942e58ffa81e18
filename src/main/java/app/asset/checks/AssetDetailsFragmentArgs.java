/*
 * Unpacks the asset details screen's navigation arguments from a Bundle into the values map and
 * reads them back through typed getters. fromBundle always stores both keys, using null for a
 * missing vinOrSerial and false for a missing dashboard, so each getter has an entry to return.
 * equals, hashCode and toString work on those same two entries.
 */
package app.asset.checks;

import android.os.Bundle;

import java.util.HashMap;

public class AssetDetailsFragmentArgs {
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static AssetDetailsFragmentArgs fromBundle(Bundle bundle) {
    AssetDetailsFragmentArgs __result = new AssetDetailsFragmentArgs();
    // The class loader is set before any read so that values held in parcelled form are rebuilt
    // with this app's classes.
    bundle.setClassLoader(AssetDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("vinOrSerial")) {
      String vinOrSerial;
      vinOrSerial = bundle.getString("vinOrSerial");
      __result.values.put("vinOrSerial", vinOrSerial);
    } else {
      // A missing key is still written, as null, so the entry is present and equals sees the same
      // key set as for a bundle that had it.
      __result.values.put("vinOrSerial", null);
    }
    if (bundle.containsKey("dashboard")) {
      boolean dashboard;
      dashboard = bundle.getBoolean("dashboard");
      __result.values.put("dashboard", dashboard);
    } else {
      // The false default matters because getDashboard unboxes the stored value and needs a
      // Boolean there.
      __result.values.put("dashboard", false);
    }
    return __result;
  }

  public boolean getDashboard() {
    return (boolean) values.get("dashboard");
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
    if (object == null || AssetDetailsFragmentArgs.class != object.getClass()) {
        return false;
    }
    AssetDetailsFragmentArgs that = (AssetDetailsFragmentArgs) object;
    // Key presence is compared before the value, so an instance built by fromBundle, which holds
    // both keys, is unequal to one whose map lacks them.
    if (values.containsKey("vinOrSerial") != that.values.containsKey("vinOrSerial")) {
      return false;
    }
    if (getVinOrSerial() != null ? !getVinOrSerial().equals(that.getVinOrSerial()) : that.getVinOrSerial() != null) {
      return false;
    }
    if (values.containsKey("dashboard") != that.values.containsKey("dashboard")) {
      return false;
    }
    return getDashboard() == that.getDashboard();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For vinOrSerial null and dashboard true: 31*1+0 = 31, then 31*31+1 = 962.
    result = 31 * result + (getVinOrSerial() != null ? getVinOrSerial().hashCode() : 0);
    result = 31 * result + (getDashboard() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AssetDetailsFragmentArgs{"
        + "vinOrSerial=" + getVinOrSerial()
        + ", dashboard=" + getDashboard()
        + "}";
  }
}
