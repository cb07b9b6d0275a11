/*
 * Lists the events the start-verification screen sends to its view model, which handles each in
 * onAction; OnArgsReceived supplies the number later steps need.
 */
package com.velrato.feature_verification.verification_start

import com.velrato.core.domain.entry.VerificationNumber
import mvi.UiAction

sealed interface StartVerificationAction : UiAction {
    data class OnArgsReceived(val number: VerificationNumber) : StartVerificationAction
    data object OnBackClick : StartVerificationAction
    data object OnProceedClick : StartVerificationAction
    data object OnConfirmClick : StartVerificationAction
    data class OnLinkClick(val url: String) : StartVerificationAction
}
