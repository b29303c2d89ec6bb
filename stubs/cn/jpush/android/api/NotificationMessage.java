package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for JPush's Android SDK: a message that the SDK's broadcast carries to the app's receiver
 * under JPushInterface.EXTRA_MESSAGE; the receiver reads none of its fields.
 */
public class NotificationMessage implements Serializable {
}
