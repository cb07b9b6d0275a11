/*
 * Static one-setting helpers: one switches an AudioTrack builder to low-latency mode and returns
 * it for chaining, the other sets a channel's light blue.
 */
package app.notify;

import android.app.NotificationChannel;
import android.graphics.Color;
import android.media.AudioTrack;

public final class AudioChannelHelper {
    public static AudioTrack.Builder setLowLatencyMode(AudioTrack.Builder builder) {
        return builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
    }

    public static void applyChannelLight(NotificationChannel parentChannel) {
        parentChannel.setLightColor(Color.BLUE);
    }
}
