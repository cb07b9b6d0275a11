/*
 * Looks up the primary incoming-call channel by the id IncomingCallChannels uses; the lookup
 * returns null when no channel with that id is registered.
 */
package app.telephony.repository;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class IncomingCallChannelFinder
{

    public static NotificationChannel findIncomingCallChannel(NotificationManager manager) {
        return manager.getNotificationChannel("MelbevexChannel_1_IncomingCall");
    }
}
