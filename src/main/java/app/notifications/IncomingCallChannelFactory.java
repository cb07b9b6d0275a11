/*
 * Builds the high-importance notification channel for incoming calls. The channel must still be
 * registered with NotificationManager before notifications can use it.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class IncomingCallChannelFactory {
    public static NotificationChannel createIncomingCallChannel() {
        return new NotificationChannel(
                "esim_incoming_call_channel",
                "Incoming Call Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
    }
}
