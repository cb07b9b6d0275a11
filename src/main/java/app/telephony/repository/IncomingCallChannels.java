/*
 * Builds the primary incoming-call channel. The returned object is not yet registered, so the
 * finder sees it only after it is passed to NotificationManager.createNotificationChannel.
 */
package app.telephony.repository;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class IncomingCallChannels
{

    /**
     * IMPORTANCE_HIGH lets incoming-call notifications show as heads-up alerts.
     */
    public static NotificationChannel createIncomingCallChannel() {
        return new NotificationChannel("MelbevexChannel_1_IncomingCall", "Incoming Call Notifications", NotificationManager.IMPORTANCE_HIGH);
    }
}
