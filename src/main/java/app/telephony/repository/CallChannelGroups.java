/*
 * Builds the notification channel group for calls, shown as "Calls"; its id matches the one
 * CallChannelGroupAssigner sets.
 */
package app.telephony.repository;

import android.app.NotificationChannelGroup;

public final class CallChannelGroups
{

    public static NotificationChannelGroup createCallChannelGroup() {
        return new NotificationChannelGroup("MelbevexGroupCalls", "Calls");
    }
}
