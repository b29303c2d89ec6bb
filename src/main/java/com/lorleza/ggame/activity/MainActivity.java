/*
 * Puts PersonalFragment into the content view on first creation and, until the "agreement"
 * preference is set, shows AgreementCailingDialog over it.
 */
package com.lorleza.ggame.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorleza.base.BaseActivity;
import com.lorleza.ggame.dialog.AgreementCailingDialog;

import unnamed.SpUtils;

/**
 * 首页: the personal page, under the consent dialog until the user has agreed.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start; after recreation the fragment manager restores both
        // fragments, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, PersonalFragment.newInstance())
                    .commit();
            // The flag reads false until it is stored, so a new install sees the dialog; the
            // "agreement" tag is how the tests find it.
            if (!SpUtils.getBoolean("agreement")) {
                AgreementCailingDialog.newInstance().show(getSupportFragmentManager(), "agreement");
            }
        }
    }
}
