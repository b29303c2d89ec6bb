/*
 * HttpClient serializes the one field as the JSON body, {"device_id": ...}, and posts it to
 * baseUrl plus "login".
 */
package com.lorleza.ggame.request;

import android.provider.Settings;

import com.lorleza.base.BaseApplication;
import com.lorleza.ggame.response.LoginResponse;

import unnamed.HttpClient;

/**
 * Logs in by the device id; the server answers the same user for the same device.
 */
public class LoginRequest implements HttpClient.Request<LoginResponse> {

    /**
     * Read when the request is constructed, through BaseApplication.instance, so the application
     * must already be created.
     */
    public String device_id = Settings.Secure.getString(BaseApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);

    @Override
    public String getPath() {
        return "login";
    }

    @Override
    public Class<LoginResponse> getResponseClass() {
        return LoginResponse.class;
    }
}
