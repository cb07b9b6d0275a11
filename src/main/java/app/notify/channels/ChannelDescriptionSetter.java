/*
 * Sets the user-visible description of the given channel to a fixed incoming-call text.
 */
package app.notify.channels;

import android.app.NotificationChannel;

public final class ChannelDescriptionSetter {
    public static void setIncomingChannelDescription(NotificationChannel channel) {
        channel.setDescription("Notifications for incoming phone calls");
    }
}
