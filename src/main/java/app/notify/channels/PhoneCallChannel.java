package app.notify.channels;

import android.app.NotificationChannel;

public final class PhoneCallChannel {

    public static NotificationChannel createPhoneCallChannel() {
        // Importance 4, IMPORTANCE_HIGH. This is a separate id from call_notification_channel.
        return new NotificationChannel(
                "PHONE_CALL_NOTIFICATION_CHANNEL", "Phone Call Notifications", 4);
    }
}
