/*
 * Wraps the country, address and documents into one KycDocumentUploadEntry and passes it to the
 * create use case. Each OperationResult case then becomes either a DocumentsCreated effect or an
 * error popup shown through the navigator.
 */
package com.velrato.feature_verification.verification_process.validation

import com.velrato.lib_android_base.domain.OperationResult
import app.ui.common.createPopup
import app.verification.model.KycDocumentUploadEntry
import app.verification.model.SupportingDocumentEntry

/** Submits the supporting documents and always clears the processing state afterwards. */
internal suspend fun VerificationValidationViewModel.submitSupportingDocuments(
    country: String,
    address: String,
    documents: ArrayList<SupportingDocumentEntry>,
) {
    // There is no catch here, so an exception from the use case still propagates to the caller
    // after the finally block.
    try {
        when (val result = createSupportingDocumentsUseCase.createSupportingDocuments(
            KycDocumentUploadEntry(country, address, documents)
        )) {
            is OperationResult.ResultSuccess -> {
                // A success with empty data is treated as a failure and shows the generic error
                // popup instead of the effect.
                if (result.data.isEmpty()) {
                    navigator.navigate(createPopup(6, resProvider.getString(R.string.title_something_went_wrong), null))
                } else {
                    // Only non-empty data reaches this effect.
                    sendEffect(VerificationEffect.DocumentsCreated(result.data))
                }
            }
            is OperationResult.ResultError -> navigator.navigate(
                createPopup(6, result.message ?: resProvider.getString(R.string.error_unknown), null)
            )
            is OperationResult.ResultNetworkError -> navigator.navigate(
                createPopup(6, resProvider.getString(R.string.error_no_connection), null)
            )
        }
    } finally {
        // Runs after every outcome, including an exception or cancellation, so loading never
        // stays true after the call.
        updateState { currentState -> currentState.copy(isLoading = false) }
    }
}
