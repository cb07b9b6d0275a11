/*
 * Looks up the ongoing-call channel by the id OngoingCallChannels uses; the lookup returns null
 * when none is registered.
 */
package app.telephony.repository;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class OngoingCallChannelFinder
{

    public static NotificationChannel findOngoingCallChannel(NotificationManager manager) {
        return manager.getNotificationChannel("MelbevexChannel_2_OngoingCall");
    }
}
