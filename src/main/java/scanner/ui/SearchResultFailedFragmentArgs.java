/*
 * Rebuilds the failed-result destination's arguments from a Bundle: searchString must be present
 * and non-null, and isNetworkError defaults to false. Both values sit in an argument map that the
 * getters, equals, hashCode and toString read.
 */
package scanner.ui;

import android.os.Bundle;

import java.util.HashMap;

import text.StringBuilders;

public class SearchResultFailedFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static SearchResultFailedFragmentArgs fromBundle(Bundle bundle) {
        SearchResultFailedFragmentArgs __result = new SearchResultFailedFragmentArgs();
        // Sets the class loader before any read so the Bundle unpacks its contents with this app's
        // classes.
        bundle.setClassLoader(SearchResultFailedFragmentArgs.class.getClassLoader());
        // A missing key and a present null value both throw IllegalArgumentException, each with
        // its own message.
        if (bundle.containsKey("searchString")) {
            String searchString = bundle.getString("searchString");
            if (searchString == null) {
                throw new IllegalArgumentException("Argument \"searchString\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("searchString", searchString);
            if (bundle.containsKey("isNetworkError")) {
                boolean isNetworkError = bundle.getBoolean("isNetworkError");
                __result.arguments.put("isNetworkError", isNetworkError);
            } else {
                // Storing false keeps the key present, so isNetworkError always has a value to
                // unbox on instances from fromBundle.
                __result.arguments.put("isNetworkError", false);
            }
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"searchString\" is missing and does not have an android:defaultValue");
    }

    public boolean isNetworkError() {
        // Unboxes directly, so on an instance not built by fromBundle, where the key is absent,
        // this throws NullPointerException.
        return (Boolean) this.arguments.get("isNetworkError");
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
        SearchResultFailedFragmentArgs that = (SearchResultFailedFragmentArgs) object;
        if (this.arguments.containsKey("searchString") != that.arguments.containsKey("searchString")) {
            return false;
        }
        if (getSearchString() != null ? !getSearchString().equals(that.getSearchString()) : that.getSearchString() != null) {
            return false;
        }
        if (this.arguments.containsKey("isNetworkError") != that.arguments.containsKey("isNetworkError")) {
            return false;
        }
        if (isNetworkError() != that.isNetworkError()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: searchString "a" (hash 97) gives (97 + 31) * 31 = 3968, plus 1 when
        // isNetworkError is true.
        return (((getSearchString() != null ? getSearchString().hashCode() : 0) + 31) * 31) + (isNetworkError() ? 1 : 0);
    }

    public String toString() {
        return StringBuilders.create("SearchResultFailedFragmentArgs{searchString=").append(getSearchString()).append(", isNetworkError=")
                .append(isNetworkError()).append("}").toString();
    }
}
