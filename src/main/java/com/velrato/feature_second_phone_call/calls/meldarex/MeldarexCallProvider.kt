package com.velrato.feature_second_phone_call.calls.meldarex

import android.content.Context
import android.content.Intent
import app.alert.CallController
import app.model3.ProviderType
import app.user.UserProfileUseCase
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.meldarex.webrtc.sdk.Call
import com.meldarex.webrtc.sdk.model.CallState
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Bridges one Meldarex SDK call to CallController and tracks at most one active call. State
 * collection runs in appScope, so it is not tied to a screen's lifecycle.
 */
class MeldarexCallProvider(
    private val meldarexCallManager: MeldarexCallManager,
    private val getUserDataUseCase: UserProfileUseCase,
    private val appScope: CoroutineScope
) : CallController {

    override val session: ProviderType = ProviderType.Meldarex

    // Service/Activity lifecycle state
    private var callId: UUID? = null
    private var callerPhone: String? = null
    private var viewModel: CallViewModel? = null

    // SDK state
    private var activeCall: Call? = null
    private var callJob: Job? = null

    /**
     * Ends the SDK call, then cancels its state collector and forgets the id. The id is what
     * unbindService would accept.
     */
    override fun disconnect() {
        activeCall?.let { it.endCall(it.callId) }
        setActiveCall(null)
        callId = null
    }

    override fun setMuted(muted: Boolean) {
        // The SDK only offers a toggle, so it is pressed only when the wanted state differs. With
        // no active call this counts as unmuted and nothing is pressed.
        val currentMuteState = activeCall?.getIsMuteStatus()?.value == true
        if (muted != currentMuteState) {
            activeCall?.onMuteUnmutePressed()
        }
    }

    override fun bindService(context: Context) {
        // Any call still held is ended and unsubscribed.
        activeCall?.let { it.endCall(it.callId) }
        setActiveCall(null)
    }

    /**
     * Accepts the incoming call recorded by handleIntent. It needs both the id and the caller
     * phone. If accepting throws, the view model is hung up with the exception message.
     */
    override fun unbindService(context: Context) {
        val phone = callerPhone
        val id = callId
        if (id != null && phone != null) {
            try {
                val call = meldarexCallManager.meldarexClient.acceptCall(id, phone)
                setActiveCall(call)
            } catch (e: Exception) {
                Logger.tree.error(e)
                viewModel?.hangUp(errorTag = e.message)
            }
        }
    }

    override fun bindViewModel(listener: CallViewModel) {
        this.viewModel = listener
        // Resubscribes so a view model bound after the call started still gets ACTIVE, DONE and
        // ERROR.
        subscribeToCall(activeCall)
    }

    override fun startCall(context: Context, from: String, to: String, token: String) {
        // token is not used here
        val newCall = meldarexCallManager.meldarexClient.newInvite(
            callerName = getUserDataUseCase.userRepository.getCurrentUserData()?.name ?: "",
            callerNumber = from,
            destinationNumber = to,
            clientState = System.currentTimeMillis().toString()
        )
        setActiveCall(newCall)
    }

    override fun sendDtmf(digits: String) {
        activeCall?.let { it.dtmf(it.callId, digits) }
    }

    override fun handleIntent(intent: Intent) {
        callerPhone = intent.getStringExtra("EXTRA_CALLER_PHONE")
        val callIdString = intent.getStringExtra("EXTRA_CALL_ID")
        // UUID.fromString throws on a malformed id string.
        callId = callIdString?.let { UUID.fromString(it) }

        Logger.tree.info("registerCallIntent: callId:$callId")
        callId?.let {
            // If the id is not in activeCalls, the active call becomes null and no collector
            // remains.
            setActiveCall(meldarexCallManager.meldarexClient.activeCalls[it])
            Logger.tree.info("registerCallIntent try get activeCallsSize(${meldarexCallManager.meldarexClient.activeCalls.size}), activeCall: $activeCall")
            subscribeToCall(activeCall)
        }
    }

    private fun setActiveCall(newCall: Call?) {
        this.activeCall = newCall
        this.subscribeToCall(newCall)
    }

    private fun subscribeToCall(call: Call?) {
        // Keeps a single collector; a new call or null replaces the old one.
        callJob?.cancel() // Cancel previous job if any
        if (call == null) return

        // Use appScope to launch the coroutine
        callJob = appScope.launch {
            call.callStateFlow.collect { state ->
                when (state) {
                    is CallState.NEW -> Logger.tree.info("Call initializing...")
                    is CallState.CONNECTING -> Logger.tree.info("Connecting call...")
                    is CallState.RINGING -> Logger.tree.info("Ringing...")
                    is CallState.ACTIVE -> {
                        Logger.tree.info("Connected")
                        viewModel?.onCallConnected()
                    }
                    is CallState.DONE -> {
                        val reason = state.reason
                        // For example, cause "NORMAL_CLEARING", SIP 486 "Busy Here" gives "Call
                        // ended: NORMAL_CLEARING (SIP: 486 Busy Here)".
                        val hangUpReason = reason?.let {
                            "Call ended: ${it.cause ?: "Unknown cause"}${it.sipCode?.let { code -> " (SIP: ${code} ${it.sipReason ?: ""})" } ?: ""}"
                        } ?: "Call ended."
                        Logger.tree.warn("Call done: $hangUpReason")
                        // This cancels this collector's own job. The next line still runs because
                        // nothing here suspends.
                        setActiveCall(null) // Clear the call first
                        // Passes null when the SDK gave no reason, not the generic "Call ended."
                        // text.
                        viewModel?.hangUp(reason?.let { hangUpReason }) // Pass message to callback
                    }
                    is CallState.HELD -> Logger.tree.info("Call on hold")
                    is CallState.DROPPED -> Logger.tree.warn("Connect dropped: ${"Call dropped: ${state.callNetworkChangeReason.description}"}")
                    is CallState.RECONNECTING -> Logger.tree.info("Call reconnecting: ${state.callNetworkChangeReason.description}")
                    is CallState.ERROR -> {
                        Logger.tree.info("An error occurred with the call.")
                        viewModel?.onCallError("Call ${activeCall?.callId} entered ERROR state.")
                    }
                    is CallState.RENEGOTIATING -> {}
                }
            }
        }
    }
}
