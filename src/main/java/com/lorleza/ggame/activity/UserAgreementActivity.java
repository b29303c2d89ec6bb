/*
 * Shows a full-screen web page with a back button that finishes the activity; initViews binds both
 * views from activity_user_agreement and loads a fixed address during onCreate.
 */
package com.lorleza.ggame.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lorleza.aicailing.R;
import com.lorleza.base.BaseActivity;

/**
 * 用户协议页面
 */

public class UserAgreementActivity extends BaseActivity {

    public WebView webView;
    public ImageView ivBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        initViews();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // The layout must contain iv_back and wv, or findViewById returns null and the next call
        // fails.
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.wv);

        // The page loads once per onCreate, as soon as the web view is found.
        webView.loadUrl("https://www.baidu.com");
    }

}
