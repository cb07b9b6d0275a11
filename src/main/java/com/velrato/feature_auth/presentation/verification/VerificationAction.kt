/*
 * Defines the four intents the verification code screen sends to its view model: setup with email
 * and cooldown, code edits, resend and back.
 */
package com.velrato.feature_auth.presentation.verification

import mvi.UiAction

/**
 * Actions (user intents) for verification code screen.
 */
sealed interface VerificationAction : UiAction {
    data class OnScreenCreated(val email: String, val cooldownSeconds: Int) : VerificationAction
    data class OnCodeChanged(val code: String) : VerificationAction
    data object OnResendClick : VerificationAction
    data object OnBackClick : VerificationAction
}
