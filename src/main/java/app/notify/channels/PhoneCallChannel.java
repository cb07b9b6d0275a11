/*
 * Builds a high-importance channel for phone call notifications under its own fixed id and name.
 * Each call returns a new object that still has to be registered with the notification manager.
 */
package app.notify.channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class PhoneCallChannel {

    public static NotificationChannel createPhoneCallChannel() {
        // This is a separate id from call_notification_channel.
        return new NotificationChannel(
                "PHONE_CALL_NOTIFICATION_CHANNEL", "Phone Call Notifications", NotificationManager.IMPORTANCE_HIGH);
    }
}
