package app.telephony.repository

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velrato.feature_second_phone_call.R

/**
 * The call notifications of the Melbevex incoming-call service: the "Calls" channel group with its incoming-call and
 * ongoing-call channels, and the foreground notification the service shows while it connects an incoming call.
 */
class CallRepository(private val context: Context) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Creates the call channels once (API 26+); a channel that already exists is left as it is. */
    private fun ensureChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        notificationManager.createNotificationChannelGroup(CallChannelGroups.createCallChannelGroup())
        if (IncomingCallChannelFinder.findIncomingCallChannel(notificationManager) == null) {
            notificationManager.createNotificationChannel(
                IncomingCallChannels.createIncomingCallChannel().also { CallChannelGroupAssigner.assignCallGroup(it) }
            )
        }
        if (OngoingCallChannelFinder.findOngoingCallChannel(notificationManager) == null) {
            notificationManager.createNotificationChannel(
                OngoingCallChannels.createOngoingCallChannel().also { CallChannelGroupAssigner.assignCallGroup(it) }
            )
        }
    }

    /** The service's foreground notification on the incoming-call channel. */
    fun createNotification(): Notification {
        ensureChannels()
        return NotificationCompat.Builder(context, "MelbevexChannel_1_IncomingCall")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setSmallIcon(R.drawable.ic_call_notification)
            .setShowWhen(false)
            .setOngoing(true)
            .setContentTitle("Incoming call")
            .setContentText("Connecting\u2026")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }
}
