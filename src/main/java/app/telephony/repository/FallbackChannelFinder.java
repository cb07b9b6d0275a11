/*
 * Looks up the fallback incoming-call channel by the id FallbackCallUtils creates; the lookup
 * returns null while no channel with that id is registered.
 */
package app.telephony.repository;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class FallbackChannelFinder
{

    public static NotificationChannel findFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("MelbevexChannel_Fallback_IncomingCall");
    }
}
