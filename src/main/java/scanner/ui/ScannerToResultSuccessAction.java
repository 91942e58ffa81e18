/*
 * Navigation action from the scanner to the success-result destination, carrying one required
 * searchString in an argument map that getArguments copies into a Bundle; equality, hashing and
 * toString use that value.
 */
package scanner.ui;

import android.os.Bundle;

import com.jaldevik.jcboperator.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ScannerToResultSuccessAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null searchString throws IllegalArgumentException, so every constructed action holds a
     * non-null value under that key.
     */
    public ScannerToResultSuccessAction(String searchString, ScannerDirections directions) {
        if (searchString == null) {
            throw new IllegalArgumentException("Argument \"searchString\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("searchString", searchString);
    }

    @Override
    public int getActionId() {
        return R.id.action_scanner_to_resultSuccess;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Always true after construction, so the Bundle always carries searchString.
        if (this.arguments.containsKey("searchString")) {
            String searchString = (String) this.arguments.get("searchString");
            __result.putString("searchString", searchString);
        }
        return __result;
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
        ScannerToResultSuccessAction that = (ScannerToResultSuccessAction) object;
        if (this.arguments.containsKey("searchString") != that.arguments.containsKey("searchString")) {
            return false;
        }
        if (getSearchString() != null ? !getSearchString().equals(that.getSearchString()) : that.getSearchString() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: searchString "a" (hash 97) gives (97 + 31) * 31 = 3968, plus the action id.
        return (((getSearchString() != null ? getSearchString().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return new StringBuilder("ActionScannerToResultSuccess(actionId=").append(R.id.action_scanner_to_resultSuccess).append("){searchString=")
                .append(getSearchString()).append("}").toString();
    }
}
