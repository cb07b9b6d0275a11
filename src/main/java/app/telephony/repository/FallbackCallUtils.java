/*
 * Creates the high-importance fallback incoming-call channel, whose id matches
 * FallbackChannelFinder, and requests audio focus for a given request.
 */
package app.telephony.repository;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class FallbackCallUtils
{

    /**
     * IMPORTANCE_HIGH lets fallback call alerts appear as heads-up notifications.
     */
    public static NotificationChannel createFallbackChannel() {
        return new NotificationChannel("MelbevexChannel_Fallback_IncomingCall", "Incoming call", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The grant result of requestAudioFocus is not returned, so callers cannot tell whether focus
     * was granted. ReceiverUtils.abandonAudioFocus needs this same request object.
     */
    public static void requestAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.requestAudioFocus(request);
    }
}
