/*
 * Shows a short toast through the application context, so no activity is needed; call it on the
 * main thread.
 */
package unnamed;

import android.widget.Toast;

import com.lorleza.base.BaseApplication;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
