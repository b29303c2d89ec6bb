/*
 * Eager singleton whose activity list BaseActivity fills and empties through its lifecycle.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, which BaseActivity adds and removes, so that exit can finish
 * them all.
 */
public class AppExitManager {

    public static final AppExitManager instance = new AppExitManager();

    public final List<Activity> activities = new ArrayList<>();

    public static AppExitManager getInstance() {
        return instance;
    }

    public final void exit() {
        // Iterates over a copy so that an activity removing itself from activities cannot disturb
        // the loop; finish only starts closing, and the removal follows in onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
