package com.velrato.feature_second_phone_call.calls.presentation

import android.content.Intent
import mvi.UiAction

/**
 * What the call screen (CallActivity and its buttons) tells CallViewModel.
 */
sealed interface CallEvent : UiAction {
    /** An intent that opened or reached the call screen (incoming call, answer/reject actions, push). */
    data class CallIntent(val intent: Intent) : CallEvent

    /** The microphone is granted and the outgoing call's token is known: the provider dials. */
    data class MakeCall(val numberToCall: String, val token: String) : CallEvent

    /** The screen was opened for an outgoing call from the user's number. */
    data class OutgoingCall(val userNumber: String, val numberToCall: String) : CallEvent

    data object AnswerClick : CallEvent
    data object CancelClick : CallEvent
    data object CallClosed : CallEvent
    data object HangUpClick : CallEvent
    data object IncomingCall : CallEvent
    data object MuteClick : CallEvent
    data object Reject : CallEvent
    data object SpeakerClick : CallEvent

    /** The audio route was switched to (isOn) or away from the speaker. */
    data class SpeakerChanged(val isOn: Boolean) : CallEvent

    data object KeypadClick : CallEvent
    data object HideClick : CallEvent

    /** A keypad symbol: shown in the entered digits and sent as a DTMF tone. */
    data class DigitClick(val symbol: String) : CallEvent
}
