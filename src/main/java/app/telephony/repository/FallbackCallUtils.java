package app.telephony.repository;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class FallbackCallUtils
{

    /**
     * Importance 4 is IMPORTANCE_HIGH, so fallback call alerts can appear as heads-up
     * notifications.
     */
    public static NotificationChannel createFallbackChannel() {
        return new NotificationChannel("MelbevexChannel_Fallback_IncomingCall", "Incoming call", 4);
    }

    public static void requestAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.requestAudioFocus(request);
    }
}
