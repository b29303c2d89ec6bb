package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb: a chrome client that hands each event on to the next one in the chain.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /**
     * Unlike AgentWeb, only progress and title events are passed on.
     */
    public WebChromeClient delegate;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate != null) {
            delegate.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate != null) {
            delegate.onReceivedTitle(view, title);
        }
    }
}
