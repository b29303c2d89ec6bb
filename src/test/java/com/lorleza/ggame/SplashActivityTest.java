/*
 * Drives SplashActivity under Robolectric against a fresh ApiServer. Each test answers the
 * permission request or fakes a return from settings, then idles the main looper. It then checks
 * whether the splash finished, and what it started, stored, logged and posted on EventBus. setUp
 * points HttpClient.baseUrl at the server before any activity is built, and tests that need a dead
 * or silent endpoint overwrite it after setUp. tearDown unregisters because the default EventBus
 * outlives each test instance.
 */
package com.lorleza.ggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.lorleza.ggame.activity.MainActivity;
import com.lorleza.ggame.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import unnamed.HttpClient;
import unnamed.MessageEvent;
import unnamed.SpUtils;
import unnamed.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    public ApiServer server;
    /**
     * Holds the message of every MessageEvent posted while this instance is registered, in arrival
     * order; a granted login must yield exactly one, "login".
     */
    public final List<String> messages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        HttpClient.baseUrl = server.url();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onMessage(MessageEvent event) {
        messages.add(event.message);
    }

    /**
     * Replays the activity's most recent permission request with a single result code, so the
     * activity must have asked first, and the one code stands for the whole request.
     */
    public static void answerPermission(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    /**
     * Returns once the activity is finishing, or quietly after idleUntil's 10 s, so a splash that
     * never finishes shows up as the asserts after this call failing.
     */
    public static void awaitFinish(final Activity activity) throws Exception {
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void grantedLoginStoresUserAndOpensMain() throws Exception {
        // setup() runs create through resume, by which point the splash must already have asked
        // for its permission.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        awaitFinish(activity);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences preferences = SpUtils.preferences();
        // The id comes from ApiServer's login answer: the first device gets 1000 + 0 + 1 = 1001.
        assertTrue(UserConfig.userId > 0);
        assertEquals(UserConfig.userId, preferences.getInt("user_id", 0));
        // 1 mirrors the type that ApiServer's login answer always carries.
        assertEquals(1, preferences.getInt("user_type", 0));
        assertEquals("[login]", messages.toString());
    }

    @Test
    public void failedLoginToastsAndKeepsSplash() throws Exception {
        // Overwrites setUp's address with a closed port, so the login's connection is refused.
        HttpClient.baseUrl = TestSupport.closedUrl();
        final SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Denying the permission still leads to a login attempt, whose failure the test waits for
        // in the log.
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowLog.getLogsForTag("pwp").size() > 0;
            }
        });

        assertTrue(ShadowLog.getLogsForTag("pwp").get(0).msg.startsWith("login error:"));
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingBeforeTheAnswerDropsTheLogin() throws Exception {
        // The silent server accepts the connection but never replies, so the login is still
        // pending when the activity is destroyed; closing the socket afterwards makes it fail.
        try (ServerSocket silent = TestSupport.silentServer()) {
            HttpClient.baseUrl = TestSupport.url(silent);
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            answerPermission(controller.get(), PackageManager.PERMISSION_GRANTED);
            controller.pause().stop().destroy();
        }
        // A late failure would log under "pwp" as in the failed-login test, so an empty log shows
        // that the destroyed splash dropped the result.
        TestSupport.idleASecond();
        assertEquals(0, ShadowLog.getLogsForTag("pwp").size());
    }

    @Test
    public void backFromPermissionSettingsLogsIn() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No permission answer is given; this result alone is expected to start the login and open
        // MainActivity.
        activity.onActivityResult(1025, Activity.RESULT_OK, null);
        awaitFinish(activity);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
