package app.notify.channels;

import android.app.NotificationChannel;

public final class ChannelLightColorSetter {
    public static void setChannelLightColor(NotificationChannel channel) {
        // Takes effect only if it is set before the channel is registered.
        channel.setLightColor(-65536);
    }
}
