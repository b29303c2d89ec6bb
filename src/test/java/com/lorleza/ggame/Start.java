/*
 * Runs the app end to end under Robolectric with native graphics, against a fresh ApiServer. It
 * opens the launcher activity, grants its permission, follows the next in-app intent to the main
 * screen and waits for the personal page to fill in. Along the way it reuses helpers from
 * SplashActivityTest and TestSupport. Each screen, and a dialog if one is showing, is printed as
 * its visible texts and saved as a PNG. It asserts nothing; only an exception fails it, since the
 * waits return quietly on timeout.
 */
package com.lorleza.ggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorleza.ggame.activity.PersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import unnamed.HttpClient;

/**
 * Starts the app as Android does, with Robolectric as the host, against the stand-in API server:
 * `mvn -q test -Dtest=Start`. It prints each screen that it reaches and saves it as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        HttpClient.baseUrl = server.url();
        System.out.println("API server: " + server.url());
        // As on a device, the host has an Android id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");

        // Starts from the manifest's launcher intent rather than a named activity, as a device
        // would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        show(splash);
        SplashActivityTest.answerPermission(splash, PackageManager.PERMISSION_GRANTED);
        SplashActivityTest.awaitFinish(splash);

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Skips started intents that have no component or point outside the app's package; if the
        // queue runs out, getNextStartedActivity gives null and this loop throws.
        while (next.getComponent() == null || !next.getComponent().getPackageName().equals(splash.getPackageName())) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        final FragmentActivity main = (FragmentActivity) open(next);
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Assumes the first fragment is the PersonalFragment; the wait ends once its login
                // text is non-empty.
                PersonalFragment page = (PersonalFragment) main.getSupportFragmentManager().getFragments().get(0);
                return !TextUtils.isEmpty(page.binding.loginText.getText());
            }
        });
        // The avatar follows the name.
        for (int i = 0; i < 10; i++) {
            // With no condition to test for, it idles ten rounds of 100 ms, about a second, for
            // the image to arrive.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        show(main);
        // The latest dialog may already be dismissed, or null if none was made, hence both checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("AgreementCailingDialog", dialog.getWindow());
        }
        server.stop();
    }

    /**
     * The intent must name a component; setup() takes the activity through create, start and
     * resume and makes it visible.
     */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void show(Activity activity) throws Exception {
        show(activity.getClass().getSimpleName(), activity.getWindow());
    }

    public static void show(String name, Window window) throws Exception {
        System.out.println("== " + name);
        View decor = window.getDecorView();
        System.out.print(texts(decor));
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create target/, so the folder must exist; a file of the same
        // name is overwritten.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The visible texts under view, a line each.
     */
    public static String texts(View view) {
        String texts = "";
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts += "  " + ((TextView) view).getText() + "\n";
        }
        if (view instanceof ViewGroup) {
            // Walks the children depth-first, so texts come in layout order; for example, a
            // visible group holding TextViews "A" and "" yields "  A\n".
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return texts;
    }
}
