package app.notify.channels;

import android.app.NotificationChannel;

public final class IncomingCallChannel {
    public static NotificationChannel createIncomingCallChannel() {
        // Importance 4 is the platform's IMPORTANCE_HIGH. Settings for an existing channel id stay
        // fixed.
        return new NotificationChannel("call_notification_channel", "Incoming Call Notifications", 4);
    }
}
