/*
 * One-shot UI effects for the verification process, each carrying a message; CloseWithToast
 * supplies a default text.
 */
package com.velrato.feature_verification.verification_process

import mvi.UiEffect

sealed interface VerificationProcessEffect : UiEffect {

    data class ShowToast(val message: String) : VerificationProcessEffect

    data class CloseWithToast(val message: String = "KYC Requirements is empty") : VerificationProcessEffect

}
