/*
 * A helper is built for each request: with() wraps an activity, permission() collects names, and
 * request() registers a one-off launcher and starts the system dialog. When the answer arrives,
 * the helper unregisters the launcher and splits the result into granted and denied lists for the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions and hands the user's answer to a PermissionCallback.
 */
public class PermissionHelper {

    public final ComponentActivity activity;
    /**
     * Duplicate names are sent as given, but the result map holds each name once.
     */
    public final List<String> permissions = new ArrayList<>();
    public ActivityResultLauncher<String[]> launcher;

    public PermissionHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(ComponentActivity activity) {
        return new PermissionHelper(activity);
    }

    public final PermissionHelper permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public final void request(final PermissionCallback callback) {
        // Registering on the registry directly, not through registerForActivityResult, allows this
        // call after the activity has started; the callback drops the launcher again.
        launcher = activity.getActivityResultRegistry().register("permission",
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Unregistering first means each request() serves exactly one answer.
                        launcher.unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            (entry.getValue() ? granted : denied).add(entry.getKey());
                        }
                        // For example, {CAMERA=true, RECORD_AUDIO=false} calls onGranted([CAMERA],
                        // false) and then onDenied([RECORD_AUDIO], true); if everything is granted
                        // only onGranted(list, true) runs, and an empty result calls neither.
                        if (!granted.isEmpty()) {
                            callback.onGranted(granted, denied.isEmpty());
                        }
                        if (!denied.isEmpty()) {
                            callback.onDenied(denied, !granted.isEmpty());
                        }
                    }
                });
        launcher.launch(permissions.toArray(new String[0]));
    }

    /**
     * Checks the current state only, without asking the user.
     */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
