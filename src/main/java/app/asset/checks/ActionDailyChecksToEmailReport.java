/*
 * Describes one navigation action that carries a check's local id to the email report screen. The
 * constructor stores the id in the values map and rejects null. getArguments copies the id into a
 * Bundle under the same key, and getActionId and toString report the action's resource id. equals
 * and hashCode look only at the stored id, so two instances holding the same id compare equal and
 * hash alike.
 */
package app.asset.checks;

import android.os.Bundle;

import com.jaldevik.jcboperator.R;

import java.util.HashMap;

/**
 * Navigation action to the email report carrying a required checkLocalId. getArguments() builds the
 * argument bundle and getActionId() returns the action id.
 */
public class ActionDailyChecksToEmailReport implements androidx.navigation.NavDirections {
    
    /**
     * Keyed by argument name. The constructor puts checkLocalId here, and every accessor reads it
     * back with a cast to String.
     */
    public final HashMap values;

    public ActionDailyChecksToEmailReport(String checkLocalId, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        this.values = new HashMap();
        // A null id is refused here, so an instance built through this constructor holds a
        // non-null checkLocalId.
        if (checkLocalId == null) {
            throw new IllegalArgumentException("Argument \"checkLocalId\" is marked as non-null but was passed a null value.");
        } else {
            this.values.put("checkLocalId", checkLocalId);
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // The key is absent only if values was changed after construction. In that case the Bundle
        // comes back empty.
        if (this.values.containsKey("checkLocalId")) {
            String checkLocalId = (String) this.values.get("checkLocalId");
            arguments.putString("checkLocalId", checkLocalId);
        }

        return arguments;
    }

    public String getCheckLocalId() {
        return (String) this.values.get("checkLocalId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null) {
                Class otherClass = object.getClass();
                Class actionClass = ActionDailyChecksToEmailReport.class;
                // Requires an exact class match, so a subclass instance never compares equal.
                if (otherClass == actionClass) {
                    ActionDailyChecksToEmailReport that = (ActionDailyChecksToEmailReport) object;
                    // Key presence is compared first, then the ids are compared with a null-aware
                    // equals.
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

                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        String checkLocalId = this.getCheckLocalId();
        // Example: with a null id, result is 31 and the return is 31*31 plus the fixed constant,
        // giving 2131297280. With a real id, the int arithmetic may wrap around, which still gives
        // a valid hash.
        int result = 31 + (checkLocalId != null ? checkLocalId.hashCode() : 0);
        return 31 * result + 2131296319;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionDailyChecksToEmailReport(").append("actionId=");
        builder.append(R.id.action_dailyChecks_to_emailReport).append("){").append("checkLocalId=");
        builder.append(this.getCheckLocalId()).append("}");

        return builder.toString();
    }

    @Override
    public int getActionId() {
        return R.id.action_dailyChecks_to_emailReport;
    }
}
