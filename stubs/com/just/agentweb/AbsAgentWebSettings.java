package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb: the default settings, which turn JavaScript on.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    public static AbsAgentWebSettings getInstance() {
        return new AbsAgentWebSettings() {
        };
    }

    @Override
    public void toSetting(WebView webView) {
        // Only JavaScript here; AgentWeb's defaults set far more.
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
