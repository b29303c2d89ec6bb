/*
 * Registers an anonymous JPushMsgReceiver at runtime for the notification-received action and
 * sends a broadcast that carries an empty NotificationMessage. It checks that the override ran
 * exactly once and that the manifest resolves the same intent to JPushMsgReceiver.
 */
package com.lorleza.ggame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.lorleza.ggame.jpush.JPushMsgReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

@RunWith(RobolectricTestRunner.class)
public class JPushMsgReceiverTest {

    @Test
    public void notificationArrivalReachesReceiver() {
        Application application = RuntimeEnvironment.getApplication();
        final List<NotificationMessage> arrived = new ArrayList<>();
        application.registerReceiver(new JPushMsgReceiver() {
            @Override
            public void onNotificationMessageArrived(Context context, NotificationMessage message) {
                arrived.add(message);
                // Calling super keeps the app's own handling in the path under test.
                super.onNotificationMessageArrived(context, message);
            }
        }, new IntentFilter(JPushInterface.ACTION_NOTIFICATION_RECEIVED), Context.RECEIVER_NOT_EXPORTED);

        NotificationMessage message = new NotificationMessage();
        // setPackage keeps the broadcast inside the app, which the not-exported registration
        // requires.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(application.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message);
        application.sendBroadcast(intent);
        // Robolectric delivers the broadcast on the main looper, so idling it lets onReceive run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, arrived.size());
        // queryBroadcastReceivers lists only receivers declared in the manifest, so this checks
        // the manifest entry, not the runtime registration.
        assertEquals(JPushMsgReceiver.class.getName(),
                application.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
    }
}
