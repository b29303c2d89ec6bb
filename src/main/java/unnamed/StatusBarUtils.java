/*
 * Sets the status bar color of the given activity's window.
 */
package unnamed;

import android.app.Activity;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
