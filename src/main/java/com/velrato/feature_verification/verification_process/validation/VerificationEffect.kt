/*
 * One-off events for the verification screen: created document sids, or a camera or gallery
 * request.
 */
package com.velrato.feature_verification.verification_process.validation

import mvi.UiEffect

sealed interface VerificationEffect : UiEffect {
    data class DocumentsCreated(val sids: List<String>) : VerificationEffect
    data object OpenCamera : VerificationEffect
    data object OpenGallery : VerificationEffect
}
