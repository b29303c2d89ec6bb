/*
 * Thin wrapper over the application's private "config" preferences file, reached through
 * BaseApplication.instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorleza.base.BaseApplication;

public class SpUtils {

    public static SharedPreferences preferences() {
        return BaseApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void put(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        preferences().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A key that was never stored reads false, as "agreement" does before consent.
        return preferences().getBoolean(key, false);
    }
}
