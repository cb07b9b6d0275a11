/*
 * One-off event carrying a tapped link's URL out of the view model.
 */
package com.velrato.feature_verification.verification_start

import mvi.UiEffect

sealed interface StartVerificationEffect : UiEffect {
    data class OpenUrl(val url: String) : StartVerificationEffect
}
