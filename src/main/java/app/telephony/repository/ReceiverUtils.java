/*
 * Releases audio focus and registers a broadcast receiver that accepts only senders holding a
 * given permission.
 */
package app.telephony.repository;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import app.channel.ChannelHandler;

public final class ReceiverUtils
{

    /**
     * Focus is released per request, so this must receive the same AudioFocusRequest object that
     * was passed to FallbackCallUtils.requestAudioFocus.
     */
    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.abandonAudioFocusRequest(request);
    }

    /**
     * Only broadcasts from senders that hold the named permission reach the receiver. The null
     * scheduler runs onReceive on the main thread, and flags carries the registration flags.
     */
    public static void registerBillingReceiver(Context context, ChannelHandler receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
