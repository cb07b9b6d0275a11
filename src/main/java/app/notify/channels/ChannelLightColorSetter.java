/*
 * Sets the notification light colour of the given channel to red.
 */
package app.notify.channels;

import android.app.NotificationChannel;
import android.graphics.Color;

public final class ChannelLightColorSetter {
    public static void setChannelLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }
}
