/*
 * Web page activity opened with a "url" extra. It reads the URL before setContentView because the
 * base class builds AgentWeb and loads getUrl inside that call. It then sets up a toolbar whose
 * navigation button finishes the activity and whose title text shows the page title. It uses a red
 * progress indicator of height 3, and two seconds after creation it asks the page to run its
 * androidClick JavaScript function.
 */
package com.lorleza.netlib.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lorleza.netlib.R;

import unnamed.StatusBarUtils;

public class EasyWebActivity extends BaseAgentWebActivity {

    public String url;
    public TextView titleView;

    @Override
    public void onPageTitleReceived(WebView view, String title) {
        super.onPageTitleReceived(view, title);
        String finalTitle = title;
        if (!TextUtils.isEmpty(title)) {
            // Titles over 10 characters are cut: a 14-character title becomes its first 10
            // characters plus "...", 13 characters in all. Null or empty titles are set as they
            // are.
            if (title.length() > 10) {
                finalTitle = title.substring(0, 10).concat("...");
            }
        }
        titleView.setText(finalTitle);
    }

    @NonNull
    @Override
    public ViewGroup getContainerView() {
        return findViewById(R.id.container);
    }

    @Override
    public int getIndicatorColor() {
        return Color.parseColor("#ff0000");
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which reads url through getUrl; a missing extra leaves
        // url null.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        }
        setContentView(R.layout.activity_web);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);


        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("");

        titleView = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadUrl("");
        // The Handler is created on the main thread in onCreate, so the call runs there after 2000
        // ms, using the agentWeb that setContentView already built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                agentWeb.getJsAccessEntrace().quickCallJs("androidClick");
            }
        }, 2000);
    }

    public final void loadUrl(String headerColor) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getIndicatorHeight() {
        return 3;
    }
}
