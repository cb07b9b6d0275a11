package app.notifications

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velrato.feature_second_phone_call.R

/**
 * The incoming-call notification of a ringing provider call: onEvent shows it on the incoming-call
 * channel (IncomingCallChannelFactory) with the call's open (tap and full screen), answer and decline
 * intents; onDismiss removes it. One call rings at a time, so one notification id serves all.
 */
class IncomingCallNotifier(private val context: Application) : IncomingCallListener2 {

    private val notificationManager = context.getSystemService(Application.NOTIFICATION_SERVICE) as NotificationManager

    override fun onEvent(event: IncomingCallUi) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(IncomingCallChannelFactory.createIncomingCallChannel())
        }
        val caller = event.callerName ?: event.callerNumber ?: ""
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_call_notification)
            .setContentTitle(caller)
            .setContentText("Incoming call")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setContentIntent(event.openPendingIntent)
            .setFullScreenIntent(event.openPendingIntent, true)
            .addAction(0, "Decline", event.declinePendingIntent)
            .addAction(0, "Answer", event.answerPendingIntent)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    override fun onDismiss() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private companion object {
        /** The id IncomingCallChannelFactory creates its channel under. */
        const val CHANNEL_ID = "esim_incoming_call_channel"
        const val NOTIFICATION_ID = 7301
    }
}
