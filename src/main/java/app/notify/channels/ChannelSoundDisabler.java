/*
 * Passing null for both the sound URI and the audio attributes leaves the channel with no sound.
 */
package app.notify.channels;

import android.app.NotificationChannel;

public final class ChannelSoundDisabler {
    public static void disableChannelSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
