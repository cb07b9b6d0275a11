/*
 * Adapts the Twilio Voice SDK to the app's CallController: it places outgoing calls, stores an
 * incoming invite read from an intent, and answers or declines that invite through the
 * incoming-call notification service. Shared state lives in activeCall, pendingInvite and
 * notificationId. handleIntent must run before bindService or unbindService, since both read the
 * invite and id it stores. One CallEventListener receives SDK events for outgoing and answered
 * calls alike and forwards connect, failure and hang-up to the CallViewModel; until bindViewModel
 * supplies one, those events are only logged.
 */
package app.notifications2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import app.alert.CallController
import app.model3.ProviderType
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.velrato.feature_second_phone_call.calls.twilio.TwilioIncomingCallNotificationService
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice
import logging.Logger2

class TwilioCallManager2 : CallController {
    override val session = ProviderType.Twilio
    /**
     * Set by startCall or by accepting an invite, replaced on onConnected and cleared by
     * disconnect or onDisconnected; setMuted and sendDtmf do nothing while it is null.
     */
    private var activeCall: Call? = null
    private var viewModel: CallViewModel? = null
    private val listener = CallEventListener()
    private var pendingInvite: CallInvite? = null
    private var notificationId: Int? = null

    override fun bindViewModel(listener: CallViewModel) {
        this.viewModel = listener
    }

    override fun startCall(
        context: Context,
        from: String,
        to: String,
        token: String
    ) {
        // The destination number is sent under three keys, "To", "to" and "recipientNumber", and
        // the caller under "fromNumber".
        val params = mapOf(
            "To" to to,
            "fromNumber" to from,
            "recipientNumber" to to,
            "to" to to
        )
        val connectOptions = ConnectOptions.Builder(token)
            .params(params)
            .build()
        activeCall = Voice.connect(context, connectOptions, listener)
    }

    override fun disconnect() {
        activeCall?.disconnect()
        // Clearing pendingInvite as well means a later unbindService has no invite to accept.
        activeCall = null
        pendingInvite = null
    }

    override fun setMuted(muted: Boolean) {
        activeCall?.mute(muted)
    }

    override fun sendDtmf(digits: String) {
        activeCall?.sendDigits(digits)
    }

    override fun handleIntent(intent: Intent) {
        var invite: CallInvite? = null
        try {
            // The typed getParcelableExtra overload only exists from API 33 on.
            invite = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("EXTRA_INCOMING_CALL_INVITE", CallInvite::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("EXTRA_INCOMING_CALL_INVITE") as? CallInvite
            }
        } catch (e: ClassCastException) {
            Log.e("IntentExt", "Failed to cast extra for key: EXTRA_INCOMING_CALL_INVITE to CallInvite", e)
        } catch (e: Exception) {
            Log.e("IntentExt", "Unexpected error while getting extra for key: EXTRA_INCOMING_CALL_INVITE", e)
        }
        // An absent, mistyped or unreadable extra leaves invite null, so any earlier invite is
        // overwritten with null rather than kept.
        pendingInvite = invite
        // A missing id reads as 0, so after this call notificationId is never null.
        notificationId = intent.getIntExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", 0)
    }

    /**
     * Declines the pending invite: it hands the invite and id to the notification service with
     * ACTION_REJECTED, then drops the invite.
     */
    override fun bindService(context: Context) {
        val intent = Intent(context, TwilioIncomingCallNotificationService::class.java).apply {
            action = "ACTION_REJECTED"
            putExtra("EXTRA_INCOMING_CALL_INVITE", pendingInvite)
            putExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", notificationId)
        }
        context.startService(intent)
        pendingInvite = null
    }

    override fun unbindService(context: Context) {
        // Accepts the stored invite and makes the returned Call active; with no invite, activeCall
        // becomes null.
        activeCall = pendingInvite?.accept(context, listener)
        val intent = Intent(context, TwilioIncomingCallNotificationService::class.java).apply {
            action = "ACTION_ACCEPTED"
            putExtra("EXTRA_INCOMING_CALL_INVITE", pendingInvite)
            putExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", notificationId)
        }
        context.startService(intent)

        var notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the incoming-call notification; this is skipped only when handleIntent has never
        // run.
        notificationId?.let { notificationManager.cancel(it) }
    }

    /**
     * Inner class, so it can update the manager's activeCall and reach its viewModel.
     */
    inner class CallEventListener : Call.Listener {
        override fun onConnected(call: Call) {
            Logger2.debug("onConnected")
            activeCall = call
            viewModel?.onCallConnected()
        }

        override fun onConnectFailure(call: Call, callException: CallException) {
            Logger2.error("onConnectFailure: ${callException.errorCode}, ${callException.message}")
            viewModel?.onCallError(callException.message ?: "Provider error")
        }

        override fun onRinging(call: Call) {
            Logger2.debug("onRinging")
        }

        override fun onReconnecting(call: Call, callException: CallException) {
            Logger2.debug("onReconnecting")
        }

        override fun onReconnected(call: Call) {
            Logger2.debug("onReconnected $call")
        }

        override fun onDisconnected(call: Call, exception: CallException?) {
            Logger2.debug("onDisconnected: ${exception?.message}")
            activeCall = null
            // A normal hang-up with a null exception gives hangUp a null reason.
            viewModel?.hangUp(exception?.message)
        }
    }
}
