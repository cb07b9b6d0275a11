package app.telephony.repository;

import android.app.NotificationChannel;

public final class IncomingCallChannels
{

    /**
     * Importance 4 (IMPORTANCE_HIGH) lets incoming-call notifications show as heads-up alerts.
     */
    public static NotificationChannel createIncomingCallChannel() {
        return new NotificationChannel("MelbevexChannel_1_IncomingCall", "Incoming Call Notifications", 4);
    }
}
