/*
 * Push receiver that acts only when a notification arrives, where it calls showNotification with
 * type 1; the registration, open, connection and custom-message callbacks are overridden with
 * empty bodies.
 */
package com.lorleza.ggame.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import com.lorleza.base.jpush.JPushBasicMsgReceiver;

public class JPushMsgReceiver extends JPushBasicMsgReceiver {


    @Override
    public void onRegisterId(String registerId) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, NotificationMessage message) {
        showNotification(context, 1);

    }

    /**
     * Static, so it can be called without a receiver instance.
     */
    public static void showNotification(Context context, int type) {



    }

    @Override
    public void onNotificationMessageOpened(Context context, NotificationMessage message) {

    }

    @Override
    public void onConnectStatusChanged(boolean status) {

    }

    @Override
    public void onCustomMessage(Context context, CustomMessage message) {

    }

}
