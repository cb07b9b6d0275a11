/*
 * Creates a Notification.Builder bound to a channel id, a constructor that needs API 26 or later.
 */
package app.notifications2;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
