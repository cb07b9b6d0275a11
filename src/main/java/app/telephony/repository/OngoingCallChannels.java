/*
 * Builds the ongoing-call notification channel, whose id matches OngoingCallChannelFinder, and
 * sets a preferred color space on bitmap decode options.
 */
package app.telephony.repository;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class OngoingCallChannels
{

    /**
     * The setting affects only decodes that use these options after this call.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * IMPORTANCE_DEFAULT ranks below the incoming-call channel's
     * IMPORTANCE_HIGH.
     */
    public static NotificationChannel createOngoingCallChannel() {
        return new NotificationChannel("MelbevexChannel_2_OngoingCall", "Ongoing Call Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
