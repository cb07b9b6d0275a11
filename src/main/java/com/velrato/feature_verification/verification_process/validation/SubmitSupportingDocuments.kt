package com.velrato.feature_verification.verification_process.validation

import app.model3.Result2
import app.ui.common.createPopup
import app.verification.model.KycDocumentUploadEntry

/** Submits the supporting documents and always clears the processing state afterwards. */
internal suspend fun VerificationValidationViewModel.submitSupportingDocuments(
    country: String,
    address: String,
    documents: ArrayList<String>,
) {
    try {
        when (val result = createSupportingDocumentsUseCase.repository.createSupportingDocuments(
            KycDocumentUploadEntry(country, address, documents)
        )) {
            is Result2.Success -> {
                // A successful but empty result is treated as an error, and no DocumentsCreated
                // effect is sent.
                if (result.value.isEmpty()) {
                    navigator.navigate(createPopup(6, resProvider.getString(R.string.title_something_went_wrong), null))
                } else {
                    sendEffect(VerificationEffect.DocumentsCreated(result.value))
                }
            }
            is Result2.Failure -> navigator.navigate(
                createPopup(6, result.message ?: resProvider.getString(R.string.error_unknown), null)
            )
            is Result2.NetworkFailure -> navigator.navigate(
                createPopup(6, resProvider.getString(R.string.error_no_connection), null)
            )
        }
    } finally {
        // Runs after every outcome, including an exception or cancellation, so processing never
        // stays true after the call.
        updateState { currentState -> currentState.copy(processing = false) }
    }
}
