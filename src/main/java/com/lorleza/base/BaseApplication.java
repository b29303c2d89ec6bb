/*
 * Publishes the running Application in a static field from onCreate, so that helpers without a
 * Context can reach it.
 */
package com.lorleza.base;

import android.app.Application;

/**
 * Gives the helpers the application context.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
