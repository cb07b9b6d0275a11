/*
 * Puts a notification channel into the calls group, using the same group id that CallChannelGroups
 * creates.
 */
package app.telephony.repository;

import android.app.NotificationChannel;

public final class CallChannelGroupAssigner
{

    public static void assignCallGroup(NotificationChannel channel) {
        channel.setGroup("MelbevexGroupCalls");
    }
}
