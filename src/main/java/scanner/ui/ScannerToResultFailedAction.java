/*
 * Navigation action from the scanner to the failed-result destination, carrying a required
 * searchString and an optional isNetworkError flag in an argument map. getArguments turns the map
 * into a Bundle, and equals, hashCode and toString are built from the same two values.
 */
package scanner.ui;

import android.os.Bundle;

import com.jaldevik.jcboperator.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ScannerToResultFailedAction implements NavDirections {
    /**
     * Keyed by argument name; the constructor always stores searchString, while isNetworkError is
     * read only when present.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null searchString throws IllegalArgumentException before anything is stored.
     */
    public ScannerToResultFailedAction(String searchString, ScannerDirections directions) {
        if (searchString == null) {
            throw new IllegalArgumentException("Argument \"searchString\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("searchString", searchString);
    }

    @Override
    public int getActionId() {
        return R.id.action_scanner_to_resultFailed;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("searchString")) {
            String searchString = (String) this.arguments.get("searchString");
            __result.putString("searchString", searchString);
        }
        // The Bundle always carries isNetworkError, as false when the map lacks it, so the
        // receiving side always finds the key.
        if (this.arguments.containsKey("isNetworkError")) {
            boolean isNetworkError = (Boolean) this.arguments.get("isNetworkError");
            __result.putBoolean("isNetworkError", isNetworkError);
        } else {
            __result.putBoolean("isNetworkError", false);
        }
        return __result;
    }

    public boolean isNetworkError() {
        // optional argument, false when it was never set
        Boolean isNetworkError = (Boolean) this.arguments.get("isNetworkError");
        return isNetworkError != null && isNetworkError;
    }

    public String getSearchString() {
        return (String) this.arguments.get("searchString");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScannerToResultFailedAction that = (ScannerToResultFailedAction) object;
        if (this.arguments.containsKey("searchString") != that.arguments.containsKey("searchString")) {
            return false;
        }
        if (getSearchString() != null ? !getSearchString().equals(that.getSearchString()) : that.getSearchString() != null) {
            return false;
        }
        // Key presence is compared as well as value, so an absent flag and an explicit false give
        // unequal actions that still hash alike.
        if (this.arguments.containsKey("isNetworkError") != that.arguments.containsKey("isNetworkError")) {
            return false;
        }
        if (isNetworkError() != that.isNetworkError()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: searchString "a" (hash 97) and no network error give (97 + 31) * 31 = 3968,
        // then 3968 * 31 = 123008, plus the action id.
        return (((((getSearchString() != null ? getSearchString().hashCode() : 0) + 31) * 31) + (isNetworkError() ? 1 : 0)) * 31) + getActionId();
    }

    public String toString() {
        return new StringBuilder("ActionScannerToResultFailed(actionId=").append(R.id.action_scanner_to_resultFailed).append("){searchString=")
                .append(getSearchString()).append(", isNetworkError=").append(isNetworkError()).append("}").toString();
    }
}
