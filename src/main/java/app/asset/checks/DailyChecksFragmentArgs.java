/*
 * Reads the daily checks screen's three arguments (checkLocalId, disableEditing and vinOrSerial)
 * from a Bundle into a map. fromBundle stores all three keys, putting null, false or null for any
 * that are missing. The getters read the values back with casts. equals and hashCode compare the
 * three values in a fixed order and treat two null strings as equal.
 */
package app.asset.checks;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Arguments of the daily checks screen, read from a {@link Bundle}.
 */
public class DailyChecksFragmentArgs {
    /**
     * Keys are the argument names. fromBundle fills every key, while the bare constructor fills
     * none.
     */
    public final HashMap values;

    public DailyChecksFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Example: a bundle holding only checkLocalId yields that id, disableEditing false and
     * vinOrSerial null.
     */
    public static DailyChecksFragmentArgs fromBundle(Bundle bundle) {
        DailyChecksFragmentArgs args = new DailyChecksFragmentArgs();
        // Sets the class loader the bundle uses if it has to unparcel its contents.
        bundle.setClassLoader(DailyChecksFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("checkLocalId")) {
            String checkLocalId = bundle.getString("checkLocalId");
            args.values.put("checkLocalId", checkLocalId);
        } else {
            args.values.put("checkLocalId", null);
        }

        if (bundle.containsKey("disableEditing")) {
            boolean disableEditing = bundle.getBoolean("disableEditing");
            args.values.put("disableEditing", disableEditing);
        } else {
            // A missing flag defaults to false, so isDisableEditing always finds a Boolean to
            // unbox.
            args.values.put("disableEditing", false);
        }

        if (bundle.containsKey("vinOrSerial")) {
            String vinOrSerial = bundle.getString("vinOrSerial");
            args.values.put("vinOrSerial", vinOrSerial);
        } else {
            args.values.put("vinOrSerial", null);
        }

        return args;
    }

    public String getCheckLocalId() {
        return (String) this.values.get("checkLocalId");
    }

    public boolean isDisableEditing() {
        // Unboxes the stored Boolean, so the key must hold a value, as fromBundle ensures. On an
        // instance from the bare constructor, this line would throw.
        return (Boolean) this.values.get("disableEditing");
    }

    public String getVinOrSerial() {
        return (String) this.values.get("vinOrSerial");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null) {
                Class otherClass = object.getClass();
                Class argsClass = DailyChecksFragmentArgs.class;
                // Requires an exact class match, so subclasses never compare equal.
                if (otherClass == argsClass) {
                    DailyChecksFragmentArgs that = (DailyChecksFragmentArgs) object;
                    // Key presence is compared before the values, even though instances from
                    // fromBundle have every key.
                    if (this.values.containsKey("checkLocalId") != that.values.containsKey("checkLocalId")) {
                        return false;
                    }

                    if (this.getCheckLocalId() != null) {
                        if (!this.getCheckLocalId().equals(that.getCheckLocalId())) {
                            return false;
                        }
                    } else if (that.getCheckLocalId() != null) {
                        return false;
                    }

                    if (this.values.containsKey("disableEditing") != that.values.containsKey("disableEditing")) {
                        return false;
                    }

                    if (this.isDisableEditing() != that.isDisableEditing()) {
                        return false;
                    }

                    if (this.values.containsKey("vinOrSerial") != that.values.containsKey("vinOrSerial")) {
                        return false;
                    }

                    if (this.getVinOrSerial() != null) {
                        if (!this.getVinOrSerial().equals(that.getVinOrSerial())) {
                            return false;
                        }
                    } else if (that.getVinOrSerial() != null) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        String checkLocalId = this.getCheckLocalId();
        int result = 31 + (checkLocalId != null ? checkLocalId.hashCode() : 0);
        // Example: a null id, disableEditing true and a null vinOrSerial give 31, then 31*31+1 =
        // 962, then 962*31+0 = 29822.
        result = 31 * result + (this.isDisableEditing() ? 1 : 0);
        String vinOrSerial = this.getVinOrSerial();
        int vinHash = 0;
        if (vinOrSerial != null) {
            vinHash = vinOrSerial.hashCode();
        }

        result = 31 * result + vinHash;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DailyChecksFragmentArgs{").append("checkLocalId=");
        builder.append(this.getCheckLocalId()).append(", ").append("disableEditing=");
        builder.append(this.isDisableEditing()).append(", ").append("vinOrSerial=");
        builder.append(this.getVinOrSerial()).append("}");

        return builder.toString();
    }
}
