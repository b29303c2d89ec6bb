/*
 * Builder calls here only fill fields, and go() builds the page at once; in AgentWeb,
 * createAgentWeb and ready return their own setup objects.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for AgentWeb: puts a web view with a progress line into a parent, chains the clients and
 * loads a page. It is its own lifecycle and JavaScript entry.
 */
public class AgentWeb {

    public final WebView webView;

    public AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The back key goes back through the web history while there is one.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }

    public void quickCallJs(String method) {
        webView.evaluateJavascript(method + "()", null);
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static class Builder {
        public final Activity activity;
        public ViewGroup parent;
        public ViewGroup.LayoutParams layoutParams;
        public int indicatorColor;
        public int indicatorHeight;
        public WebChromeClient webChromeClient;
        public WebViewClient webViewClient;
        public WebView webView;
        public MiddlewareWebChromeBase webChromeMiddleware;
        public MiddlewareWebClientBase webClientMiddleware;
        public IAgentWebSettings settings;
        public int errorLayoutId;
        public boolean interceptUnknownUrl;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeight = heightDp;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /**
         * The interceptor is ignored; AgentWeb asks it before granting a page's permission
         * requests.
         */
        public Builder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            return this;
        }

        /**
         * The web layout is ignored; the web view comes from setWebView or a new AgentWebView.
         */
        public Builder setWebLayout(IWebLayout webLayout) {
            return this;
        }

        public Builder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /**
         * Ignored here; in AgentWeb this picks whether a link to another app is opened, asked
         * about or refused.
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            webChromeMiddleware = middleware;
            return this;
        }

        public Builder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            webClientMiddleware = middleware;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /**
         * The error layout covers the page as a whole, so the click view id is not used.
         */
        public Builder setMainFrameErrorView(int layoutId, int clickViewId) {
            errorLayoutId = layoutId;
            return this;
        }

        public Builder setSecurityType(SecurityType securityType) {
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            final WebView view = webView != null ? webView : new AgentWebView(activity);
            final FrameLayout frame = new FrameLayout(activity);
            frame.addView(view);
            final ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            float density = activity.getResources().getDisplayMetrics().density;
            frame.addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, (int) (indicatorHeight * density));
            parent.addView(frame, layoutParams);
            // settings and both middleware fields are used with no null check, so go throws unless
            // all three were set; AgentWeb works without them.
            settings.toSetting(view);

            WebChromeClient chrome = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            };
            if (webChromeClient != null) {
                webChromeClient.delegate = chrome;
                chrome = webChromeClient;
            }
            webChromeMiddleware.delegate = chrome;
            view.setWebChromeClient(webChromeMiddleware);

            WebViewClient client = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String scheme = Uri.parse(url).getScheme();
                    return interceptUnknownUrl && !"http".equals(scheme) && !"https".equals(scheme);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame()) {
                        frame.addView(LayoutInflater.from(activity).inflate(errorLayoutId, frame, false));
                    }
                }
            };
            if (webViewClient != null) {
                webViewClient.delegate = client;
                client = webViewClient;
            }
            webClientMiddleware.delegate = client;
            view.setWebViewClient(webClientMiddleware);

            view.loadUrl(url);
            return new AgentWeb(view);
        }
    }
}
