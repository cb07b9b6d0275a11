/*
 * Makes a high-importance notification channel with a fixed id and the caller's label; it only
 * takes effect once registered with NotificationManager.
 */
package app.notifications2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class HighImportanceChannels {
    public static NotificationChannel create(String label) {
        return new NotificationChannel("notification-channel-high-importance", label, NotificationManager.IMPORTANCE_HIGH);
    }
}
