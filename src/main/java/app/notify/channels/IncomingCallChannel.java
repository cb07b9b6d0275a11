package app.notify.channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class IncomingCallChannel {
    public static NotificationChannel createIncomingCallChannel() {
        // Settings for an existing channel id stay fixed.
        return new NotificationChannel("call_notification_channel", "Incoming Call Notifications", NotificationManager.IMPORTANCE_HIGH);
    }
}
