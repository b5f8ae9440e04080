/*
 * Keeps the default shared preferences in a static field for integer reads; init must run before
 * getInt, which otherwise throws a NullPointerException.
 */
package app.ui.focus.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPrefs {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Integer getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
