package com.velrato.feature_second_phone_call.calls.presentation

import mvi.UiEffect

/**
 * One-off outputs of CallViewModel to the call screen.
 */
sealed interface CallEffect : UiEffect {
    data class ShowError(val message: String) : CallEffect

    /** The call screen closes. */
    data object Close : CallEffect

    /** Not enough coins for the call: the user's balance and the call's price, both formatted. */
    data class ShowNoBalance(val balance: String, val requiredBalance: String) : CallEffect

    /** The screen checks the microphone permission, then sends MakeCall(numberToCall, token). */
    data class CheckPermissionAndMakeCall(val numberToCall: String, val token: String) : CallEffect

    data object ToggleSpeaker : CallEffect
}
