/*
 * Rebuilds the success-result destination's arguments from a Bundle, where searchString is
 * required and must be non-null. It keeps the value in an argument map read by the getter, equals,
 * hashCode and toString.
 */
package scanner.ui;

import android.os.Bundle;

import java.util.HashMap;

import text.StringBuilders;

public class SearchResultSuccessFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static SearchResultSuccessFragmentArgs fromBundle(Bundle bundle) {
        SearchResultSuccessFragmentArgs __result = new SearchResultSuccessFragmentArgs();
        // The class loader is set before reading so the Bundle unpacks with this app's classes.
        bundle.setClassLoader(SearchResultSuccessFragmentArgs.class.getClassLoader());
        // Without the key, and also with a null value under it, fromBundle throws
        // IllegalArgumentException.
        if (bundle.containsKey("searchString")) {
            String searchString = bundle.getString("searchString");
            if (searchString == null) {
                throw new IllegalArgumentException("Argument \"searchString\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("searchString", searchString);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"searchString\" is missing and does not have an android:defaultValue");
    }

    public String getSearchString() {
        // Returns null on an instance created directly rather than through fromBundle.
        return (String) this.arguments.get("searchString");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchResultSuccessFragmentArgs that = (SearchResultSuccessFragmentArgs) object;
        if (this.arguments.containsKey("searchString") != that.arguments.containsKey("searchString")) {
            return false;
        }
        if (getSearchString() != null ? !getSearchString().equals(that.getSearchString()) : that.getSearchString() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: searchString "a" (hash 97) gives 31 + 97 = 128; a null value gives 31.
        return 31 + (getSearchString() != null ? getSearchString().hashCode() : 0);
    }

    public String toString() {
        return StringBuilders.create("SearchResultSuccessFragmentArgs{searchString=").append(getSearchString()).append("}").toString();
    }
}
