package com.velrato.feature_auth.presentation.verification

import mvi.UiEffect

/**
 * Side effects for verification code screen.
 */
sealed interface VerificationEffect : UiEffect {
    /**
     * The text is already resolved and is shown as given.
     */
    data class ShowErrorToast(val text: String) : VerificationEffect
    data class ShowSuccessToast(val text: String) : VerificationEffect
}
