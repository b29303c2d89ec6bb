/*
 * Shows the contact_us string resource in a TextView created in code, with no layout file; the
 * test reads this text back from the window.
 */
package com.lorleza.ggame.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleza.aicailing.R;
import com.lorleza.base.BaseActivity;

/**
 * 联系我们: how to reach the app's service.
 */
public class ContactUsCailingActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(R.string.contact_us);
        setContentView(textView);
    }
}
