/*
 * Drives Twilio Voice calls for CallActivity. readInviteFromIntent stores an incoming CallInvite
 * and its notification id, which acceptCall or rejectCall then forward to
 * TwilioIncomingCallNotificationService, while connect starts an outgoing call. Both paths share
 * one callListener that keeps the active Call in sync and reports connection, failure and
 * disconnection to the attached CallViewModel.
 */
package com.velrato.feature_second_phone_call.calls.twilio

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import com.velrato.feature_second_phone_call.calls.domain.CallProvider
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.velrato.rep.numbers.domain.PhoneProvider
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice
import javax.inject.Inject
import timber.log.Timber

class TwilioCallProvider @Inject constructor(): CallProvider {
    override val phoneProvider: PhoneProvider = PhoneProvider.Twilio

    /**
     * Set through setViewModel, and while it is null, call events are only logged.
     */
    private var viewModel: CallViewModel? = null

    /**
     * Holds the active call: set by connect or acceptCall, replaced in onConnected and cleared by
     * onDisconnected or disconnect.
     */
    private var call: Call? = null
    private var callInvite: CallInvite? = null

    /**
     * Null until readInviteFromIntent runs, after which it holds the extra, or 0 when the extra is
     * absent.
     */
    private var notificationId: Int? = null

    override fun setMuted(muted: Boolean) {
        this.call?.mute(muted)
    }

    override fun acceptCall(activity: CallActivity) {
        // With no stored invite, call stays null, but ACTION_ACCEPTED is still sent to the
        // service.
        call = callInvite?.accept(activity, callListener)

        val intent = Intent(activity, TwilioIncomingCallNotificationService::class.java)
        intent.setAction("ACTION_ACCEPTED")
        intent.putExtra("EXTRA_INCOMING_CALL_INVITE", callInvite)
        intent.putExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", notificationId)
        activity.startService(intent)
        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is cancelled only once an id has been read, and that id is 0 when the
        // intent carried none.
        notificationId?.let { notificationManager.cancel(it) }
    }

    override fun rejectCall(context: Context) {
        val intent = Intent(context, TwilioIncomingCallNotificationService::class.java)
        intent.setAction("ACTION_REJECTED")
        intent.putExtra("EXTRA_INCOMING_CALL_INVITE", callInvite)
        intent.putExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", notificationId)
        context.startService(intent)

        // Only the invite is cleared here, and the stored notificationId stays until the next
        // readInviteFromIntent.
        callInvite = null
    }

    override fun disconnect() {
        call?.disconnect()
        call = null
        callInvite = null
    }

    override fun setViewModel(listener: CallViewModel) {
        viewModel = listener
    }

    override fun connect(activity: CallActivity, from: String, to: String, token: String) {
        // The destination goes under the keys "To", "to" and "recipientNumber", and the caller
        // under "fromNumber", all passed with the access token in ConnectOptions.
        val connectParams = mapOf(
            "To" to to,
            "fromNumber" to from,
            "recipientNumber" to to,
            "to" to to
        )

        val options = ConnectOptions.Builder(token)
            .params(connectParams)
            .build()
        // The returned Call is kept at once, so sendDigits, setMuted and disconnect act on it even
        // before onConnected fires.
        call = Voice.connect(activity, options, callListener)
    }

    override fun sendDigits(digits: String) {
        call?.sendDigits(digits)
    }

    override fun readInviteFromIntent(intent: Intent) {
        var parcelable: Parcelable? = null
        try {
            // API 33 and up use the typed getParcelableExtra, while older versions read a plain
            // Parcelable and cast it, yielding null for any other type.
            parcelable = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("EXTRA_INCOMING_CALL_INVITE", CallInvite::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("EXTRA_INCOMING_CALL_INVITE") as? CallInvite
            }
        } catch (e: ClassCastException) {
            Log.e("IntentExt", "Failed to cast extra for key: EXTRA_INCOMING_CALL_INVITE to CallInvite", e)
        } catch (e: Exception) {
            Log.e("IntentExt", "Unexpected error while getting extra for key: EXTRA_INCOMING_CALL_INVITE", e)
        }
        // Any failure above leaves parcelable null, so a missing or unreadable extra clears the
        // stored invite.
        callInvite = parcelable as CallInvite?
        notificationId = intent.getIntExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", 0)
    }

    private val callListener = object : Call.Listener {
        override fun onRinging(call: Call) {
            Timber.d("onRinging")
        }

        override fun onConnectFailure(call: Call, callException: CallException) {
            Timber.e("onConnectFailure: ${callException.errorCode}, ${callException.message}")
            viewModel?.onCallError(callException.message ?: "Provider error")
        }

        override fun onConnected(call: Call) {
            Timber.d("onConnected")
            this@TwilioCallProvider.call = call
            viewModel?.onCallConnected()
        }

        override fun onReconnecting(call: Call, callException: CallException) {
            Timber.d("onReconnecting")
        }

        override fun onReconnected(call: Call) {
            Timber.d("onReconnected ${call}")
        }

        override fun onDisconnected(call: Call, e: CallException?) {
            Timber.d("onDisconnected: ${e?.message}")
            // Clearing the field here makes later setMuted, sendDigits and disconnect calls do
            // nothing until a new call starts.
            this@TwilioCallProvider.call = null
            viewModel?.hangUp(e?.message)
        }
    }
}
