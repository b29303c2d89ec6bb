package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb: the settings that AgentWeb applies to its web view.
 */
public interface IAgentWebSettings {

    void toSetting(WebView webView);
}
