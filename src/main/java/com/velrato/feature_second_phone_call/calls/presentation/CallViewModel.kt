/*
 * Drives the in-call screen as an MVI view model. UI events enter through handleAction and become
 * state updates through updateState, one-off effects through sendEffect, or commands to whichever
 * CallController is currently selected. An incoming intent first picks a provider from its action
 * string, then one of three extraction paths feeds startCall, and afterwards the controller
 * handles the same intent. startCall records the peer and direction and publishes an
 * ActiveCallSnapshot to the shared CallStateHolder; for an outgoing call it also resolves the own
 * second phone, selects that phone's provider and requests an access token. pendingCall,
 * peerNumber, isIncoming and callProvider are mutable fields read later by analytics and call
 * commands, so they stay empty until startCall or a provider selection has run.
 */
package com.velrato.feature_second_phone_call.calls.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.alert.CallController
import app.alert.CallProviderSelector
import app.alert.CallStateHolder
import app.call.state.ActiveCallSnapshot
import app.call.ui.CallUiState
import app.model3.ProviderType
import app.model3.SecondPhone
import app.analytics2.AttributionValue
import app.user.GetUserCoinsBalanceUseCase
import app.usecase.ContactByPhoneUseCase
import app.common.contract.ResourceProvider
import app.locale.formatUpToTwo
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.usecase.secondphone.FindSecondPhoneByNumberUseCase
import com.velrato.core.domain.usecase.user.GetCallAccessTokensUseCase
import com.velrato.core.domain.usecase.user.GetCallAccessTokensUseCase.AccessTokenResult
import com.velrato.feature_second_phone_call.R
import com.twilio.voice.CallInvite
import format.PhoneNumbers
import logging.Logger2
import app.ui3.MviViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The initial state shows a caller label taken from a string resource before any peer is known.
 * Commands reach the controller either through requireCallProvider or through the nullable
 * callProvider field.
 */
class CallViewModel(
    private val appContext: Context,
    private val getCallAccessTokensUseCase: GetCallAccessTokensUseCase,
    private val getContactByNumberUseCase: ContactByPhoneUseCase,
    private val getUserCoinsBalanceUseCase: GetUserCoinsBalanceUseCase,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val findSecondPhoneByNumberUseCase: FindSecondPhoneByNumberUseCase,
    private val callProviderSelector: CallProviderSelector,
    private val activeCallRepo: CallStateHolder
) : MviViewModel<CallUiState, CallEvent, CallEffect>(
    resourceProvider.getString(2131886661).let { CallUiState(caller = it) }
) {
    // Coroutines launched with this handler report failures to Logger2 instead of crashing, and
    // every launch in this class passes it.
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Logger2.report(throwable)
    }

    //region Members

    private var pendingCall: SecondPhone? = null
    // Set by startCall and read by the analytics builders. While it is null, analytics format an
    // empty number.
    private var peerNumber: String? = null
    // Decides whether analytics use geo_code_from or geo_code_to, and which call_direction value
    // they send.
    private var isIncoming: Boolean = false
    // Assigned only when selectCallProvider succeeds and never cleared here, so a later failed
    // selection keeps the previous controller.
    private var callProvider: CallController? = null
    //endregion


    //region Public methods

    override fun handleAction(action: CallEvent) {
        // Events that need the controller go through requireCallProvider, which shows an error and
        // skips the command when none is selected. Mute and DTMF use the field directly and do
        // nothing when it is null.
        when (action) {
            is CallEvent.CallIntent -> {
                val intent = action.intent
                // An intent without an action is ignored entirely: no provider is selected and the
                // controller never sees it.
                val intentAction = intent.action ?: return
                val providerToUse = determineProviderType(intentAction)
                // Selection runs before the extraction branches, so the controller that handles
                // the intent at the end matches this action. A failed selection sends Close, but
                // the branches below still run.
                selectCallProvider(providerToUse)
                // Branch order matters here: ext_key_do_action wins over is_incoming, and any
                // other intent is read as a Twilio incoming invite.
                when {
                    intent.hasExtra("ext_key_do_action") -> {
                        handleActionDoAction(intent)
                    }
                    intent.hasExtra("is_incoming") -> {
                        handleIntentCase(intent)
                    }
                    else -> {
                        handleActionTwilio(intent)
                    }
                }
                // Runs after startCall, so the peer fields and the snapshot are already set when
                // the controller processes the same intent.
                requireCallProvider()?.handleIntent(intent)
            }

            is CallEvent.MakeCall -> requireCallProvider()?.startCall(
                appContext,
                pendingCall?.phone.orEmpty(),
                action.numberToCall,
                action.token
            )

            is CallEvent.OutgoingCall -> {
               startCall(action.userNumber, action.numberToCall, false)
                // startCall sets these flags again only after the provider resolves, so setting
                // them here shows the connecting UI at once.
                updateState { copy(isConnecting = true, isHangUpVisible = true) }
            }

            CallEvent.AnswerClick -> {
                // The answered call shows the hang-up button in place of answer/cancel.
                updateState { copy(isConnecting = true, isIncomingButtonsVisible = false, isHangUpVisible = true) }
                // Answering unbinds the controller's service from the app context. Cancel and
                // reject bind it again before finishing.
                requireCallProvider()?.unbindService(appContext)
            }

            CallEvent.CancelClick -> {
                updateState { copy(isConnecting = false) }
                requireCallProvider()?.bindService(appContext)
                // finishCall logs call_finished and sends Close. The duration is 0 when the call
                // never connected.
                finishCall(null)
            }

            CallEvent.CallClosed -> finishCall(null)

            CallEvent.HangUpClick -> {
                // The controller is told to disconnect before the analytics event is logged.
                // isConnecting is cleared last, after Close has been sent.
                requireCallProvider()?.disconnect()
                finishCall(null)
                updateState { copy(isConnecting = false) }
            }

            CallEvent.IncomingCall -> updateState { copy(isIncomingButtonsVisible = true) }

            CallEvent.MuteClick -> {
                // The new value is computed from currentState once, so the UI flag and the
                // controller receive the same value.
                val newMuted = !currentState.isMuted
                updateState { copy(isMuted = newMuted) }
                callProvider?.setMuted(newMuted)
            }

            CallEvent.Reject -> {
                requireCallProvider()?.bindService(appContext)
                finishCall(null)
            }

            // Speaker routing is left to the view through an effect. isSpeakerOn changes only when
            // a SpeakerChanged event arrives.
            CallEvent.SpeakerClick -> sendEffect(CallEffect.ToggleSpeaker)

            is CallEvent.SpeakerChanged -> updateState { copy(isSpeakerOn = action.isOn) }

            CallEvent.KeypadClick -> updateState { copy(isKeypadVisible = true) }
            CallEvent.HideClick -> updateState { copy(isKeypadVisible = false) }
            is CallEvent.DigitClick -> {
                // Digits build up in the state string in press order. Each digit is also sent as
                // DTMF when a controller is selected.
                updateState { copy(enteredDigits = enteredDigits + action.symbol) }
                callProvider?.sendDtmf(action.symbol)
            }
        }
    }

    // Reads a CallInvite parcelable and, when one is present, starts an incoming call from its
    // sender. A missing or unreadable invite leaves the intent to the controller alone.
    private fun handleActionTwilio(intent: Intent) {
        // Handle default action Twilio
        val callInvite: CallInvite? =
            try {
                when {
                    // API 33 added the class-checked getParcelableExtra overload. Older versions
                    // read a plain Parcelable and cast it safely, which gives null on a type
                    // mismatch.
                    Build.VERSION.SDK_INT >= 33 -> {
                        // Type-safe API on Android 13+
                        intent.getParcelableExtra(
                            "EXTRA_INCOMING_CALL_INVITE",
                            CallInvite::class.java,
                        )
                    }
                    else -> {
                        // Using deprecated API for versions below Android 33
                        @Suppress("DEPRECATION")
                        (
                            intent.getParcelableExtra<Parcelable>(
                                "EXTRA_INCOMING_CALL_INVITE",
                            ) as? CallInvite
                            )
                    }
                }
            } catch (e: ClassCastException) {
                // Any failure while reading the extra is logged and treated as no invite rather
                // than thrown on.
                Log.e("IntentExt", "Failed to cast extra for key: EXTRA_INCOMING_CALL_INVITE to CallInvite", e)
                null
            } catch (e: Exception) {
                Log.e("IntentExt", "Unexpected error while getting extra for key: EXTRA_INCOMING_CALL_INVITE", e)
                null
            }

        val recipientPhone = intent.getStringExtra("EXTRA_RECIPIENT_PHONE")
        callInvite?.let {
            // A null sender becomes an empty peer number. The recipient extra is passed as given
            // and is not used on the incoming path.
            startCall(recipientPhone, it.from.orEmpty(), true)
        }
    }

    private fun handleActionDoAction(intent: Intent) {
        // Starts an incoming call with no own number, using the caller extra. Without that extra
        // nothing starts.
        intent.getStringExtra("EXTRA_CALLER_PHONE")?.let {
            startCall(null, it, true)
        }
    }

    private fun handleIntentCase(intent: Intent) {
        // This branch checks only that is_incoming is present, not its value, and then reads the
        // caller extra.
        intent.getStringExtra("EXTRA_CALLER_PHONE")?.let {
            startCall(null, it, true)
        }
    }


    /**
     * Picks the call provider from the intent action; unknown actions fall back to Twilio.
     */
    private fun determineProviderType(action: String): ProviderType {
        // Unprefixed actions belong to Meldarex, and melbevex.action.* belongs to Melbevex.
        return when (action) {
            "melbevex.action.INCOMING_CALL" ->
                ProviderType.Melbevex

            "answer" ->
                ProviderType.Meldarex

            "melbevex.action.ANSWER" ->
                ProviderType.Melbevex

            "reject" ->
                ProviderType.Meldarex

            "open_to_reply" ->
                ProviderType.Meldarex

            "melbevex.action.DECLINE" ->
                ProviderType.Melbevex

            else -> ProviderType.Twilio
        }
    }

    // Incoming calls only resolve the caller name. Outgoing calls with an own number resolve the
    // second phone, select its provider, fetch a token and name the peer, all at once. An outgoing
    // call with a null userNumber only logs and publishes the snapshot.
    fun startCall(
        userNumber: String?,
        peer: String,
        incoming: Boolean,
    ) {
        // The fields are set before analytics, so call_started already carries the peer and
        // direction. No duration or exception is sent yet.
        peerNumber = peer
        isIncoming = incoming
        val params = buildAnalyticsParams(null, null)
        analyticsManager.logEvent("call_started", params)
        // The snapshot starts disconnected. onCallConnected sets isConnected, and resetCallState
        // clears the snapshot to null.
        activeCallRepo.setCallback(
            ActiveCallSnapshot(
                peerNumber   = peer,
                isIncoming   = incoming,
                isConnected  = false,
            )
        )
        if (incoming) {
            viewModelScope.launch(errorHandler) {
                dispatchContactOrNumber(peer)
            }
        } else  if (userNumber != null) {
            viewModelScope.launch(errorHandler) {
                // The refresh is awaited, so it always finishes before the provider lookup and the
                // outgoing token request.
                getCallAccessTokensUseCase.refreshIncomingTokensIfEmpty(false)

                // On failure, an error has already been shown and Close sent, so this coroutine
                // just stops.
                if (initializeCallProvider(userNumber) == false) {
                  return@launch
                }

                updateState { copy(isConnecting = true, isHangUpVisible = true) }

                // Token request and call check run in their own coroutine
                viewModelScope.launch(errorHandler) {
                    // The selected controller's session is passed as the provider type for the
                    // token request.
                    val providerType = callProvider?.session ?: run {
                        sendEffect(CallEffect.ShowError("Call provider is not initialized"))
                        updateState { copy(isConnecting = false) }
                        resetCallState()
                        return@launch
                    }

                    // When the looked-up second phone has no number, the coroutine ends without
                    // sending any effect.
                    val myNumber = pendingCall?.phone ?: return@launch

                    when (val res = getCallAccessTokensUseCase.getOutgoingAccessToken(
                        myNumber,
                        peer,
                        providerType
                    )) {
                        is AccessTokenResult.Success -> {
                            // Only a successful result passes a token on, inside the
                            // permission-check effect.
                            sendEffect(CallEffect.CheckPermissionAndMakeCall(peer, res.token))
                        }
                        is AccessTokenResult.NoBalance -> {
                            // These keys match the outgoing keys of buildAnalyticsParams, but
                            // there is no call_direction.
                            val params = buildMap<String, AttributionValue> {
                                put("geo_code",     AttributionValue.StringValue(PhoneNumbers.formatInternational(pendingCall?.phone.orEmpty())))
                                put("type",         AttributionValue.StringValue(""))
                                put("geo_code_to",  AttributionValue.StringValue(PhoneNumbers.formatInternational(peerNumber.orEmpty())))
                            }
                            analyticsManager.logEvent("out_of_money_show", params)
                            // Only the first emitted balance is used. A null balance is shown as
                            // 0.0 after formatUpToTwo.
                            val fullCoins = getUserCoinsBalanceUseCase.coinsBalance().first() ?:0.0
                            sendEffect(CallEffect.ShowNoBalance(balance = formatUpToTwo(fullCoins), requiredBalance = res.callPrice))
                        }
                        is AccessTokenResult.Error -> {
                            // An empty message in the result falls back to a generic localized
                            // string.
                            val msg = res.msg.ifEmpty { resourceProvider.getString(R.string.error_something) }
                            sendEffect(CallEffect.ShowError(msg))
                            resetCallState()
                        }
                    }
                }
            }

            // Naming the peer runs in its own coroutine, so the caller label can update while the
            // token is still being fetched.
            viewModelScope.launch(errorHandler) {
                dispatchContactOrNumber(peer)
            }
        }
    }
    fun onCallConnected() {
        // The timestamp is taken before launching, so coroutine dispatch does not delay the
        // recorded connect time. elapsedRealtime keeps counting through deep sleep and ignores
        // wall-clock changes.
        val now = SystemClock.elapsedRealtime()
        viewModelScope.launch(errorHandler) {
            updateState {
                copy(
                    isConnecting               = false,
                    callConnectedElapsedRealtime = now
                )
            }
            // If no snapshot is held, the null stays null and the repository is set to null.
            val cur = activeCallRepo.stateFlow.value
            activeCallRepo.setCallback(
                cur?.copy(isConnected = true)
            )
        }
    }
    fun hangUp(errorTag: String?) {
        // The controller is asked to disconnect only when one is selected. Analytics and Close
        // happen either way.
        callProvider?.disconnect()
        finishCall(errorTag)
    }
    // Logs call_finished with the duration and the optional error tag, then clears the active call
    // and sends Close. It never calls the controller.
    fun finishCall(errorTag: String?) {
        val start    = currentState.callConnectedElapsedRealtime
        // Example: connected at 10,000 ms and finished at 75,500 ms gives 65,500 ms, which
        // toSeconds truncates to 65. A call that never connected has a duration of 0.
        val duration = start?.let {
            TimeUnit.MILLISECONDS
                .toSeconds(SystemClock.elapsedRealtime() - it)
                .toInt()
        } ?: 0
        val params   = buildAnalyticsParams(duration, errorTag)
        analyticsManager.logEvent("call_finished", params)
        resetCallState()
    }
    fun onCallError(error: String) {
        // The same text is shown to the user and sent as the call_exception analytics value.
        sendEffect(CallEffect.ShowError(error))
        finishCall(error)
    }
    //endregion


    //region Private methods
    /**
     * Clears the active call in the repository and sends the Close effect.
     */
    private fun resetCallState() {
        // The shared snapshot is cleared before Close is sent, so observers see no active call
        // when the screen is told to close.
        activeCallRepo.setCallback(null)
        sendEffect(CallEffect.Close)
    }

    // A missing phone or a phone without a provider shows "Can't find number" and closes. An
    // unsupported provider returns false from selectCallProvider, which reports that failure
    // itself.
    private suspend fun initializeCallProvider(tokenAccount: String): Boolean {
        // pendingCall is replaced even when the lookup returns null, so later analytics use an
        // empty own number.
        this.pendingCall = findSecondPhoneByNumberUseCase.execute(tokenAccount)
        return pendingCall?.provider?.let(::selectCallProvider) ?: run {
            sendEffect(CallEffect.ShowError("Can't find number"))
            resetCallState()
            false
        }
    }

    /**
     * Pulls full contact (by peer) or falls back to just the phone number.
     */
    private fun dispatchContactOrNumber(peer: String) {
        val contact = getContactByNumberUseCase(peer)
        if (contact != null) {
            updateState {
                copy(caller = contact.name, callerInitials = contact.getInitials())
            }
        } else {
            // Example: peer 15551234567 with no matching contact is shown as +15551234567. A peer
            // already starting with + is shown unchanged.
            val fallback = if (peer.startsWith("+")) peer else "+$peer"
            updateState { copy(caller = fallback) }
        }
    }

    // Example: an outgoing call finished with duration 65 and no exception yields geo_code, type,
    // geo_code_to, call_direction outgoing and duration 65. call_started passes nulls, so only the
    // first four keys appear.
    private fun buildAnalyticsParams(
        duration: Int?,
        exception: String?
    ): MutableMap<String, AttributionValue> {
        val ownNumber = pendingCall?.phone
        val peer      = peerNumber

        val map = mutableMapOf<String, AttributionValue>(
            "geo_code"  to AttributionValue.StringValue(PhoneNumbers.formatInternational(ownNumber.orEmpty())),
            "type"      to AttributionValue.StringValue(""),
            if (isIncoming) "geo_code_from" to AttributionValue.StringValue(PhoneNumbers.formatInternational(peer.orEmpty()))
            else "geo_code_to" to AttributionValue.StringValue(PhoneNumbers.formatInternational(peer.orEmpty())),
            "call_direction" to AttributionValue.StringValue(
                if (isIncoming) "incoming" else "outgoing"
            )
        )

        duration?.let {
            // Duration is sent as text, the same as every other value in the map.
            map["duration"] = AttributionValue.StringValue(it.toString())
        }
        exception?.let {
            map["call_exception"] = AttributionValue.StringValue(it)
        }

        return map
    }

    private fun requireCallProvider(): CallController? {
        // Shows an error effect whenever a command needs the controller and none has been selected
        // yet.
        return callProvider ?: run {
            sendEffect(CallEffect.ShowError("Call provider is not initialized"))
            null
        }
    }

    // On success it binds this view model to the chosen controller and makes it current. Any other
    // ProviderType value is reported and treated as unsupported.
    private fun selectCallProvider(provider: ProviderType): Boolean {
        val selected = when (provider) {
            ProviderType.Twilio -> {
                callProviderSelector.twilio
            }

            ProviderType.Meldarex -> {
                callProviderSelector.meldarex
            }

            ProviderType.Melbevex -> callProviderSelector.melbevex
            else -> {
                Logger2.report(
                    IllegalArgumentException("Unsupported provider: $provider")
                )
                null
            }
        }

        return selected?.let {
            it.bindViewModel(this)
            callProvider = it
            true
        } ?: run {
            // On failure it shows an error and sends Close, even when called from handleAction
            // before the intent is processed.
            sendEffect(CallEffect.ShowError("Calls unsupported!"))
            resetCallState()
            false
        }
    }
    //endregion

}
