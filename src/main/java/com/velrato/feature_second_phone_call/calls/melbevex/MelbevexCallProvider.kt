/*
 * Adapts the Melbevex SDK to the app's CallController and keeps at most one SDK call in
 * activeCall. Control methods (hang up, DTMF, mute, answer, reject) act on activeCall and log SDK
 * errors rather than throw them. Errors from placing or answering a call go to the bound
 * CallViewModel. Outgoing requests are only emitted on callFlow, and createOutgoingCall does the
 * SDK work. An incoming call becomes a notification with open, answer and decline actions, and the
 * push-started service is then asked to stop.
 */
package com.velrato.feature_second_phone_call.calls.melbevex

import app.alert.CallController
import android.app.Application
import app.model3.ProviderType
import app.notifications.IncomingCallListener2
import app.notifications.IncomingCallUi
import app.telephony.repository.MelbevexCallListener
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.CallException
import com.melbevex.android.sdk.calls.CallSettings
import com.melbevex.android.sdk.calls.IncomingCallListener
import com.melbevex.android.sdk.calls.RejectMode
import com.melbevex.android.sdk.calls.VICalls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger2

class MelbevexCallProvider(
    internal val incomingCallNotifier: IncomingCallListener2,
    private val appContext: Application,
    private val appScope: CoroutineScope
) : CallController, IncomingCallListener {

    private val callState = ProviderType.Melbevex

    /**
     * There is no replay buffer, so a pair emitted while nothing collects is dropped.
     */
    val callFlow = MutableSharedFlow<Pair<String, String>>()

    /**
     * Null when no call is set up; onIncomingCall checks it to turn away a second call.
     */
    internal var activeCall: Call? = null

    internal val callListener = MelbevexCallListener(this)

    var viewModel: CallViewModel? = null

    private var callerNumber: String? = null

    override val session: ProviderType get() = callState

    override fun disconnect() {
        try {
            activeCall?.hangup(null)
        } catch (e: CallException) {
            Logger2.logger.exception(e, "disconnect failed: ${e.message}")
        }
        // Cleared even when hangup throws, so later controls do nothing instead of acting on that
        // call.
        activeCall = null
    }

    override fun sendDtmf(digits: String) {
        try {
            activeCall?.sendDTMF(digits)
        } catch (e: CallException) {
            Logger2.logger.exception(e, "sendDigits failed: ${e.message}")
        }
    }

    override fun setMuted(muted: Boolean) {
        try {
            activeCall?.muteAudio(muted)
        } catch (e: CallException) {
            Logger2.logger.exception(e, "mute failed: ${e.message}")
        }
    }


    /**
     * Rejects the current call with RejectMode.Decline, clears it and dismisses the notification;
     * the receiver's decline branch ends here. With no call, only the dismiss happens.
     */
    override fun bindService(context: Context) {
        try {
            activeCall?.reject(RejectMode.Decline, null)
        } catch (e: CallException) {
            Logger2.logger.exception(e, "rejectIncomingCall failed: ${e.message}")
        }
        activeCall = null
        incomingCallNotifier.onDismiss()
    }

    /**
     * Answers activeCall with default CallSettings. With no call, or when answering throws, the
     * notification is dismissed and viewModel.hangUp(null) is called.
     */
    override fun unbindService(context: Context) {
        val call = activeCall ?: run {
            incomingCallNotifier.onDismiss()
            viewModel?.hangUp(null)
            return
        }
        try {
            call.answer(CallSettings())
        } catch (e: CallException) {
            Logger2.logger.exception(e, "acceptIncomingCall failed: ${e.message}")
            activeCall = null
            incomingCallNotifier.onDismiss()
            viewModel?.hangUp(null)
        }
    }


    override fun bindViewModel(listener: CallViewModel)  {
        viewModel = listener
    }

    /**
     * Only emits the pair inside appScope, so this returns at once even while emit waits for
     * collectors; context and token are unused here.
     */
    override fun startCall(context: Context, from: String, to: String, token: String)  {
        appScope.launch {
            callFlow.emit(from to to)
        }
    }

    override fun handleIntent(intent: Intent) {
        Logger2.logger.debug("registerCallIntent: $intent")
        incomingCallNotifier.onDismiss()
    }

    fun createOutgoingCall(from: String, to: String) {
        try {
            val settings = CallSettings().apply { receiveVideo = false }
            // The destination goes out as X-Source-Number and the caller as X-Caller-Number, the
            // header onIncomingCall reads back.
            settings.extraHeaders = mapOf("X-Source-Number" to to, "X-Caller-Number" to from)
            val call = VICalls.createCall(to, settings)
            if (call != null) {
                call.setCallListener(callListener)
                // Set before start(); if start throws, it is cleared again and the exception is
                // rethrown to the catches below, which pass a message to the view model.
                activeCall = call
                try {
                    call.start()
                } catch (e: Exception) {
                    activeCall = null
                    throw e
                }
            } else {
                viewModel?.onCallError("Melbevex: createCall returned null")
            }
        } catch (e: CallException) {
            // Falls back to the SDK error name when the exception has no message.
            viewModel?.onCallError(e.message ?: e.error.name)
        } catch (e: Exception) {
            viewModel?.onCallError(e.message ?: "Unknown error")
        }
    }

    override fun onIncomingCall(call: Call, video: Boolean, headers: Map<String, String>?) {
        Logger2.logger.debug("onIncomingCall")
        // A second incoming call while one is active is declined at once, and no notification is
        // shown.
        if (activeCall != null) {
            try { call.reject(RejectMode.Decline, null) } catch (e: CallException) {
                Logger2.logger.exception(e, "onIncomingCall error: ${e.message}")
            }
            return
        }
        call.setCallListener(callListener)
        activeCall = call

        // Null when the headers or this header are missing; it is passed on as is to the intent
        // extra and the UI.
        callerNumber = headers?.get("X-Caller-Number")

        // Build PendingIntents for notification
        val callIntent = Intent(appContext, CallActivity::class.java).apply {
            action = "melbevex.action.INCOMING_CALL"
            putExtra("EXTRA_CALLER_PHONE", callerNumber)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // The request codes now, now + 1 and now + 2 give the three PendingIntents separate codes.
        // toInt() keeps only the low 32 bits of the millisecond clock, so the value can be
        // negative.
        val now = System.currentTimeMillis().toInt()
        val openPendingIntent = PendingIntent.getActivity(
            appContext, now, Intent(callIntent).apply { putExtra("is_incoming", true) },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Answer opens CallActivity directly with the same extras the receiver's answer branch
        // builds. Decline instead goes through MelbevexCallActionReceiver.
        val answerPendingIntent = PendingIntent.getActivity(
            appContext, now + 1,
            Intent(callIntent).apply {
                action = "melbevex.action.ANSWER"
                putExtra("is_incoming", true)
                putExtra("melbevex.action.ANSWER", true)
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val declinePendingIntent = PendingIntent.getBroadcast(
            appContext, now + 2,
            Intent(appContext, MelbevexCallActionReceiver::class.java).apply { action = "melbevex.action.DECLINE" },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val ui = IncomingCallUi(
            provider = ProviderType.Melbevex,
            callerName = callerNumber,
            callerNumber = callerNumber,
            openPendingIntent = openPendingIntent,
            answerPendingIntent = answerPendingIntent,
            declinePendingIntent = declinePendingIntent
        )

        incomingCallNotifier.onEvent(ui)

        // The SDK delivered the incoming call, so the push handling service is no longer needed.
        MelbevexIncomingCallService.requestStop(appContext)
    }
}
