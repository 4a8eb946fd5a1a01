/*
 * Static access to one private preference file. Any query or write before init throws a
 * NullPointerException, because preferences is still null.
 */
package cn.fentevel.ble_boardcast_light.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. init must run first; the application does it on start.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("ble_boardcast_light", Context.MODE_PRIVATE);
    }

    public static boolean queryBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * An absent key reads as 0, boxed into an Integer.
     */
    public static Integer queryIntValue(String key) {
        return preferences.getInt(key, 0);
    }

    public static String queryStringValue(String key) {
        // Null when nothing is stored; Gson turns null into a null list, which InfoManager
        // replaces with an empty one.
        return preferences.getString(key, null);
    }

    public static void keepShared(String key, boolean value) {
        // apply shows the new value to reads at once and writes it to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void keepShared(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
