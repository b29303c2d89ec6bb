/*
 * Routes a broadcast from the push SDK to one abstract callback chosen by its action: registration
 * id, notification arrived, notification opened, connection change or custom message. Other
 * actions are ignored. Subclasses implement all five callbacks and receive the extras already
 * unpacked.
 */
package com.lorleza.base.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Turns each of the push SDK's broadcasts into its callback.
 */
public abstract class JPushBasicMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant is compared first, so an intent with no action matches nothing and no
        // callback runs.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            // Passes null when the extra is absent.
            onRegisterId(intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            // A missing extra gives null to the callback, and an extra of another type fails the
            // cast with ClassCastException.
            onNotificationMessageArrived(context, (NotificationMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationMessageOpened(context, (NotificationMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            // A missing extra reads as false.
            onConnectStatusChanged(intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            onCustomMessage(context, (CustomMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE));
        }
    }

    public abstract void onRegisterId(String registerId);

    public abstract void onNotificationMessageArrived(Context context, NotificationMessage message);

    public abstract void onNotificationMessageOpened(Context context, NotificationMessage message);

    public abstract void onConnectStatusChanged(boolean status);

    public abstract void onCustomMessage(Context context, CustomMessage message);
}
