/*
 * Receives Twilio push messages and turns each one into an intent for the incoming-call
 * notification service. A new invite becomes ACTION_INCOMING_CALL with a fresh notification id,
 * and a cancelled invite becomes ACTION_CANCEL_CALL. Both handlers start the service the same way:
 * through ForegroundServiceStarter from Android 12 (API 31) on, and with a plain startService
 * below it.
 */
package app.notifications2

import android.content.Intent
import android.os.Build
import app.notify.channels.ForegroundServiceStarter
import com.velrato.app.PushProcessingService
import com.velrato.feature_second_phone_call.calls.twilio.TwilioIncomingCallNotificationService
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import logging.Logger2

class TwilioPushHandler(
    private val service: PushProcessingService
) : MessageListener {

    override fun onCallInvite(callInvite: CallInvite) {
        Logger2.tag("TwilioPushHandler")
        Logger2.debug("onCallInvite")

        // Current time in milliseconds truncated to Int, so it can be negative; it travels under
        // the same extra key that TwilioCallManager2.handleIntent reads.
        val notificationId = System.currentTimeMillis().toInt()
        val serviceIntent = Intent(service, TwilioIncomingCallNotificationService::class.java).apply {
            action = "ACTION_INCOMING_CALL"
            putExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", notificationId)
            putExtra("EXTRA_INCOMING_CALL_INVITE", callInvite)

            // Null when the invite has no recipientPhone custom parameter, in which case the extra
            // is stored as null.
            val phoneFromPayload = callInvite.customParameters["recipientPhone"]

            putExtra("EXTRA_RECIPIENT_PHONE", phoneFromPayload)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ForegroundServiceStarter.startCallForegroundService(service, serviceIntent)
        } else {
            service.startService(serviceIntent)
        }
    }

    override fun onCancelledCallInvite(
        cancelledCallInvite: CancelledCallInvite,
        exception: CallException?
    ) {
        Logger2.tag("TwilioPushHandler")
        Logger2.debug("onCancelledCallInvite")
        // The exception is only printed; the cancel intent is sent whether or not an exception is
        // present.
        exception?.printStackTrace()

        val serviceIntent = Intent(service, TwilioIncomingCallNotificationService::class.java).apply {
            action = "ACTION_CANCEL_CALL"
            putExtra("EXTRA_CANCELLED_CALL_INVITE", cancelledCallInvite)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ForegroundServiceStarter.startCallForegroundService(service, serviceIntent)
        } else {
            service.startService(serviceIntent)
        }
    }
}
