/*
 * Typed holder for a layout with a status bar placeholder and an AgentWebView. Both views come
 * from the subclass that maps the layout and are kept in final fields for fragment code to use.
 */
package com.lorleza.ggame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.just.agentweb.AgentWebView;

public abstract class FragmentCailing2Binding extends ViewDataBinding {
    @NonNull
    public final View statusBarView;
    @NonNull
    public final AgentWebView webView;

    public FragmentCailing2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBarView
        , AgentWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.webView = webView;
    }

}
