/*
 * Sends one document upload request to the verification service and returns the list of strings
 * (the created documents' sids) the service returns. The request is built by the validation view
 * model from its requirement state: each selected document type with detailed fields, paired with
 * its requirement's uploaded file and the values entered in its fields. Sending happens inside a
 * try on the IO dispatcher, so a failure becomes an error result.
 */
package com.velrato.feature_verification.domain

import app.verification.model.KycDocumentUploadEntry
import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CreateSupportingDocumentsUseCase @Inject constructor(
    private val networkService: VerificationNetworkService
) {

    suspend fun createSupportingDocuments(
        request: KycDocumentUploadEntry
    ): OperationResult<List<String>> = withContext(Dispatchers.IO) {
        try {
            // An empty documents list is still sent as a request, because nothing here rejects it.
            val uploadRequest = VerificationNetworkService.DocumentUploadRequest(
                request.countryCode,
                request.addressSid,
                ArrayList(request.supportingDocuments.map {
                    VerificationNetworkService.SupportingDocument(it.documentType, it.attachment, it.attributes)
                })
            )

            val result = networkService.uploadDocument(uploadRequest)
            OperationResult.ResultSuccess(result)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }
}
