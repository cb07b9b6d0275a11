/*
 * Actions the verification process view model handles: screen arguments, back-popup events, toast
 * closing, and sids from creating the end user, address and documents.
 */
package com.velrato.feature_verification.verification_process

import mvi.UiAction
import com.velrato.core.domain.entry.VerificationNumber

sealed interface VerificationProcessAction : UiAction {
    data class OnArgsReceived(val number: VerificationNumber) : VerificationProcessAction
    data object OnBackClick : VerificationProcessAction
    data object OnBackPopupCloseClick : VerificationProcessAction
    data object OnBackPopupDismissed : VerificationProcessAction
    data object OnBackPopupStayClick : VerificationProcessAction
    data object OnCloseToastShown : VerificationProcessAction
    data class OnEndUserCreated(val sid: String) : VerificationProcessAction
    /**
     * Every created document sid; an empty list makes verification show a toast instead of
     * starting.
     */
    data class OnDocumentsCreated(val sids: List<String>) : VerificationProcessAction
    data class OnAddressCreated(val sid: String) : VerificationProcessAction
}
