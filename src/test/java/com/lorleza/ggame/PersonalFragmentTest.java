/*
 * Runs the personal page against an ApiServer started for each test, after logging in through
 * LoginRequest so that UserConfig.userId holds an id the server knows. The tests cover showing the
 * name and avatar, a toast for an error answer, a toast plus ErrorState for a network failure,
 * dropping the request silently when the page goes away early, following UpdateUserInfoEvent, and
 * the screens that the entries start. tearDown resets Glide, the RxJava error handler and the
 * server, so nothing leaks between tests.
 */
package com.lorleza.ggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lorleza.base.eventbus.UpdateUserInfoEvent;
import com.lorleza.ggame.activity.AboutUsActivity;
import com.lorleza.ggame.activity.ContactUsCailingActivity;
import com.lorleza.ggame.activity.MainActivity;
import com.lorleza.ggame.activity.PersonalFragment;
import com.lorleza.ggame.request.LoginRequest;
import com.lorleza.netlib.webview.EasyWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import unnamed.ErrorState;
import unnamed.HttpClient;
import unnamed.UserConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalFragmentTest {

    public ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        HttpClient.baseUrl = server.url();
        // blockingFirst subscribes on this thread and waits for the answer, so the id is set
        // before any page builds its PersonalDetailRequest.
        UserConfig.userId = HttpClient.getInstance().request(new LoginRequest()).blockingFirst().getData().getUser_id();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        RxJavaPlugins.reset();
        server.stop();
    }

    public static PersonalFragment openPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity puts the page into android.R.id.content, so the page can be found there by
        // id.
        return (PersonalFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public static int centerPixel(PersonalFragment page) {
        // Requires the avatar drawable to be a BitmapDrawable; comparing the center pixel tells
        // the placeholder from the loaded image.
        Bitmap bitmap = ((BitmapDrawable) page.binding.userIconView.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void showsNameAndAvatar() throws Exception {
        final PersonalFragment page = openPage();
        // The first reading is taken before the avatar load finishes, so it is the placeholder's
        // pixel.
        final int placeholder = centerPixel(page);
        // Loops until Glide has delivered the avatar and the center pixel changes.
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return centerPixel(page) != placeholder;
            }
        });
        // The expected name is "用户" followed by the id, so for an id of 7 the text is "用户7".
        assertEquals("用户" + UserConfig.userId, page.binding.loginText.getText().toString());
        assertNotEquals(placeholder, centerPixel(page));
        // A count of 1 means only the page is left in loadService and no state view covers it.
        assertEquals(1, page.loadService.getChildCount());
    }

    @Test
    public void unknownUserToastsErrMsg() throws Exception {
        // Overrides the logged-in id after setUp, so the detail request names a user the server
        // does not know.
        UserConfig.userId = -1;
        PersonalFragment page = awaitToast();
        assertEquals("unknown user", ShadowToast.getTextOfLatestToast());
        assertEquals("", page.binding.loginText.getText().toString());
        assertEquals(1, page.loadService.getChildCount());
    }

    @Test
    public void failureToastsAndShowsErrorState() throws Exception {
        // A closed address makes the connection fail, which leads to a toast and to ErrorState as
        // child 1.
        HttpClient.baseUrl = TestSupport.closedUrl();
        PersonalFragment page = awaitToast();
        assertTrue(page.loadService.getChildAt(1) instanceof ErrorState);
    }

    public static PersonalFragment awaitToast() throws Exception {
        PersonalFragment page = openPage();
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any toast ends the wait, whether it comes from an error answer or a failure.
                return ShadowToast.getLatestToast() != null;
            }
        });
        return page;
    }

    @Test
    public void leavingBeforeTheAnswerDropsTheRequest() throws Exception {
        final List<Throwable> undelivered = new ArrayList<>();
        // Catches every error that RxJava could not deliver, such as an onError that arrives after
        // disposal.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                undelivered.add(e);
            }
        });
        // The whole activity lifecycle runs while this socket is open, so the request is still
        // pending when the page is destroyed.
        try (ServerSocket silent = TestSupport.silentServer()) {
            HttpClient.baseUrl = TestSupport.url(silent);
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Waiting gives any late failure time to show a toast or reach the error handler.
        TestSupport.idleASecond();
        assertNull(ShadowToast.getLatestToast());
        // Comparing the list's text against "[]" makes a failure print the captured errors.
        assertEquals("[]", undelivered.toString());
    }

    @Test
    public void followsUpdateUserInfoEvent() {
        PersonalFragment page = openPage();
        EventBus.getDefault().post(new UpdateUserInfoEvent("新名字", server.url() + "avatar/" + UserConfig.userId + ".png"));
        // The check runs right after post, so the page's handler must run during post on this
        // thread.
        assertEquals("新名字", page.binding.loginText.getText().toString());
    }

    public static Intent opened(PersonalFragment page, View entry) {
        entry.performClick();
        // Returns the intent that the click just started and removes it from the queue.
        return shadowOf(page.getActivity()).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        PersonalFragment page = openPage();
        Intent agreement = opened(page, page.binding.userAgreementLayout);
        assertEquals(EasyWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://app.example/agreement.html", agreement.getStringExtra("url"));
        Intent privacy = opened(page, page.binding.privacyPolicyLayout);
        assertEquals(EasyWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://app.example/yinsi.html", privacy.getStringExtra("url"));
        Intent contact = opened(page, page.binding.contactUsLayout);
        assertEquals(ContactUsCailingActivity.class.getName(), contact.getComponent().getClassName());
        Intent about = opened(page, page.binding.aboutUsLayout);
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        String contactText = Start.texts(Start.open(contact).getWindow().getDecorView());
        assertTrue(contactText, contactText.contains("@app.example"));
        String aboutText = Start.texts(Start.open(about).getWindow().getDecorView());
        // The about screen shows the app name plus versionName, so this check pins both.
        assertTrue(aboutText, aboutText.contains("爱彩铃 1.0"));
    }
}
