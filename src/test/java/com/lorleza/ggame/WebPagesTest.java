/*
 * Checks the two web screens without a network. ShadowWebView records loads, history, back calls
 * and evaluated JavaScript instead of running pages, so the tests feed events in and read those
 * records back.
 */
package com.lorleza.ggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorleza.aicailing.R;
import com.lorleza.ggame.activity.UserAgreementActivity;
import com.lorleza.netlib.webview.EasyWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void easyWebShowsPageAndTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyWebActivity.class).putExtra("url", "https://app.example/agreement.html");
        EasyWebActivity activity = Robolectric.buildActivity(EasyWebActivity.class, intent).setup().get();
        // The container's second child is the frame that the AgentWeb stub's go() adds, with the
        // web view first in it.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(1);
        WebView webView = (WebView) frame.getChildAt(0);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://app.example/agreement.html", page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // A 14-character title is cut to its first 10 characters followed by "...".
        page.getWebChromeClient().onReceivedTitle(webView, "爱彩铃用户协议与隐私政策说明");
        assertEquals("爱彩铃用户协议与隐私...", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        page.pushEntryToHistory("https://app.example/agreement.html");
        page.pushEntryToHistory("https://app.example/yinsi.html");
        // Two history entries make canGoBack true, so back goes through the stub's handleKeyEvent
        // to a single goBack and the key counts as handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());

        // Moving the main clock on 2 s runs a delayed call that reaches quickCallJs, which adds
        // the "()".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("androidClick()", page.getLastEvaluatedJavascript());
    }

    @Test
    public void userAgreementLoadsAndGoesBack() {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        // Only the load is recorded; nothing is fetched.
        assertEquals("https://www.baidu.com", shadowOf(activity.webView).getLastLoadedUrl());
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
