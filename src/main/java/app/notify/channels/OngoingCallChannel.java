/*
 * Builds a low-importance channel for ongoing-call notifications. Each call returns a new object
 * with the fixed id and name, which must still be registered.
 */
package app.notify.channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class OngoingCallChannel {
    public static NotificationChannel createOngoingCallChannel() {
        // IMPORTANCE_LOW, so this channel makes no sound.
        return new NotificationChannel("call_ongoing_channel", "Ongoing Call Notifications", NotificationManager.IMPORTANCE_LOW);
    }
}
