/*
 * Abstract activity that builds an AgentWeb page inside a container supplied by the subclass. Both
 * setContentView overloads call initAgentWeb right after the layout is set, so the builder reads
 * getContainerView, the other hooks and getUrl at that moment. A subclass must therefore set every
 * value those hooks return before calling setContentView. Most hooks return null or a library
 * default and are meant to be overridden. Once agentWeb exists, key presses and the pause, resume
 * and destroy steps are forwarded to it, and page titles reach onPageTitleReceived through the
 * chrome middleware.
 */
package com.lorleza.netlib.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.R;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public abstract class BaseAgentWebActivity extends AppCompatActivity {

    public AgentWeb agentWeb;

    /**
     * Lazily created by getErrorPageConfig; a subclass may assign its own before initAgentWeb runs
     * to swap the error layout.
     */
    public ErrorPageConfig errorPageConfig;

    /**
     * 错误页面配置。
     */
    public static class ErrorPageConfig {

        public int layoutId = R.layout.agentweb_error_page;

        public int errorViewId = 0;
    }

    /**
     * Never returns null: the first call creates the default config, and later calls return that
     * same object.
     */
    @NonNull
    public ErrorPageConfig getErrorPageConfig() {
        if (errorPageConfig == null) {
            errorPageConfig = new ErrorPageConfig();
        }
        return errorPageConfig;
    }

    @NonNull
    public MiddlewareWebChromeBase createWebChromeMiddleware() {
        return new MiddlewareWebChromeBase() {

            // super is called first so the base middleware handling is kept, then the subclass
            // hook receives the title.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onPageTitleReceived(view, title);
            }
        };
    }

    /**
     * Default does nothing; EasyWebActivity overrides it to show the title in its toolbar.
     */
    public void onPageTitleReceived(WebView view, String title) {

    }

    @NonNull
    public MiddlewareWebClientBase createWebClientMiddleware() {
        return new MiddlewareWebClientBase() {

        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs inside setContentView after the layout is attached, so getContainerView can find its
     * view; each call builds a new AgentWeb and replaces the field.
     */
    public void initAgentWeb() {
        ErrorPageConfig errorPageConfig = getErrorPageConfig();
        // The web view fills the container, and the page at getUrl is loaded at the end of this
        // chain.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getContainerView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebChromeClient(getWebChromeClient())
                .setWebViewClient(getWebViewClient())
                .setWebView(getWebView())
                .setPermissionInterceptor(getPermissionInterceptor())
                .setWebLayout(getWebLayout())
                .setAgentWebUIController(getUiController())
                .interceptUnkownUrl()
                .setOpenOtherPageWays(getOpenOtherPageWays())
                .useMiddlewareWebChrome(createWebChromeMiddleware())
                .useMiddlewareWebClient(createWebClientMiddleware())
                .setAgentWebWebSettings(getAgentWebSettings())
                .setMainFrameErrorView(errorPageConfig.layoutId, errorPageConfig.errorViewId)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }


    @Nullable
    public DefaultWebClient.OpenOtherPageWays getOpenOtherPageWays() {
        return null;
    }

    /**
     * EasyWebActivity overrides it.
     */
    @ColorInt
    public int getIndicatorColor() {
        return Color.WHITE;
    }

    /**
     * Passed with getIndicatorColor to useDefaultIndicator; EasyWebActivity returns 3 instead of
     * this default.
     */
    public int getIndicatorHeight() {
        return -1;
    }

    @Nullable
    public IWebLayout getWebLayout() {
        return null;
    }

    @Nullable
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    @Nullable
    public WebChromeClient getWebChromeClient() {
        return null;
    }

    @Nullable
    public WebView getWebView() {
        return null;
    }

    @Nullable
    public WebViewClient getWebViewClient() {
        return null;
    }

    @Nullable
    public IAgentWebSettings getAgentWebSettings() {
        // The only hook here with a non-null default; it supplies the library's own settings
        // instance.
        return AbsAgentWebSettings.getInstance();
    }

    @Nullable
    public AgentWebUIControllerImplBase getUiController() {
        return null;
    }

    @Nullable
    public String getUrl() {
        return null;
    }

    /**
     * 优先交给 AgentWeb 处理按键（例如网页内后退）。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // agentWeb is null until setContentView has run, and in that case keys go straight to the
        // activity.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The guard covers an activity finished before setContentView built agentWeb; the web view
        // is torn down before the activity's own destroy.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * Each setContentView call rebuilds agentWeb, so calling it twice builds and loads the page
     * twice.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initAgentWeb();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initAgentWeb();
    }

    /**
     * Must return a ViewGroup present in the layout just passed to setContentView; the web view is
     * added to it at full size.
     */
    @NonNull
    public abstract ViewGroup getContainerView();
}
