/*
 * Lists the user events the create-user view model handles: field edits, screen display,
 * navigation arguments and the continue tap.
 */
package com.velrato.feature_verification.verification_process.create_user

import mvi.UiAction
import com.velrato.core.domain.entry.VerificationNumber

sealed interface Action : UiAction {
    data class OnFieldChange(val code: String, val value: String) : Action
    data object OnScreenShown : Action
    data class OnArgsReceived(val number: VerificationNumber) : Action
    data object OnContinueClick : Action
}
