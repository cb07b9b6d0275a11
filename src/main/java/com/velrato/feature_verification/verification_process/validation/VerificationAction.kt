/*
 * Lists the user and screen events that the verification validation screen sends to its view
 * model, each case carrying only the codes, number, sid or picked URI that handling it needs.
 */
package com.velrato.feature_verification.verification_process.validation

import android.net.Uri
import mvi.UiAction
import com.velrato.core.domain.entry.VerificationNumber

sealed interface VerificationAction : UiAction {
    data class OnArgsReceived(val number: VerificationNumber) : VerificationAction
    data object OnScreenShown : VerificationAction
    data class OnAddressSidReceived(val sid: String) : VerificationAction
    data class OnUploadClick(val requirementCode: String) : VerificationAction
    data class OnDeleteClick(val requirementCode: String) : VerificationAction
    data class OnDocumentClick(val requirementCode: String, val documentType: String) : VerificationAction
    data class OnFieldChange(val requirementCode: String, val documentType: String, val fieldCode: String, val value: String) : VerificationAction
    data object OnSubmitClick : VerificationAction
    /**
     * The requirement code is optional; the view model uses the code saved by the last upload
     * click.
     */
    data class OnDocumentPicked(val uri: Uri, val requirementCode: String? = null) : VerificationAction
}
