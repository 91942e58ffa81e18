/*
 * Holds a public SharedPreferences handle and declares an empty listener interface.
 */
package app.diagnostics;

import android.content.SharedPreferences;

public class PreferenceStore{

    public SharedPreferences prefs;

    public static interface PreferenceListener
    {

    }
}
