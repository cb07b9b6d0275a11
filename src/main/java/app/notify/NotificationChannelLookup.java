/*
 * Looks up the notification channel with a fixed id; getNotificationChannel returns null when no
 * such channel exists.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelLookup {
    public static NotificationChannel getCustomerChannel(NotificationManager notifManager) {
        return notifManager.getNotificationChannel("customer_io_notification_channel_id");
    }
}
