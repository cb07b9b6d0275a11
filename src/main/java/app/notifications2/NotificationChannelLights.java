/*
 * Sets a channel's light colour to green; the lights themselves stay off unless enabled on the
 * channel.
 */
package app.notifications2;

import android.app.NotificationChannel;
import android.graphics.Color;

public final class NotificationChannelLights {
    public static void enableLight(NotificationChannel channel) {
        channel.setLightColor(Color.GREEN);
    }
}
