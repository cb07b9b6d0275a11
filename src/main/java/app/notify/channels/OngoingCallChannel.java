package app.notify.channels;

import android.app.NotificationChannel;

public final class OngoingCallChannel {
    public static NotificationChannel createOngoingCallChannel() {
        // Importance 2 is IMPORTANCE_LOW, so this channel makes no sound.
        return new NotificationChannel("call_ongoing_channel", "Ongoing Call Notifications", 2);
    }
}
