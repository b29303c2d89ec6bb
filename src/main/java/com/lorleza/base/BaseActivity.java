/*
 * Registers each activity subclass in AppExitManager's list for as long as it exists, so that one
 * exit call can finish every open screen.
 */
package com.lorleza.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppExitManager;

/**
 * Each open activity is known to AppExitManager, so that leaving the app finishes them all.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed before super.onDestroy, so the list holds exactly
        // the activities that are created and not yet destroyed.
        AppExitManager.getInstance().activities.add(this);
    }

    @Override
    public void onDestroy() {
        AppExitManager.getInstance().activities.remove(this);
        super.onDestroy();
    }

    public void initData() {
    }
}
