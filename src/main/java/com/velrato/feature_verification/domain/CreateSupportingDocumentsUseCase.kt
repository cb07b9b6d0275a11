/*
 * Builds one document upload request from the validation screen's requirement state and sends it
 * to the verification service for the given region and address. It returns the list of strings the
 * service returns. Building and sending both happen inside the same try on the IO dispatcher, so a
 * failure at either step becomes an error result. The requirement list decides what is sent. Each
 * selected document type is paired with its requirement's uploaded file and the values entered in
 * its detailed fields.
 */
package com.velrato.feature_verification.domain

import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CreateSupportingDocumentsUseCase @Inject constructor(
    private val networkService: VerificationNetworkService
) {

    suspend fun createSupportingDocuments(
        regionName: String,
        addressId: String,
        requirementsState: List<VerificationValidationViewModel.RequirementUi>
    ): OperationResult<List<String>> = withContext(Dispatchers.IO) {
        try {
            val uploadRequest = buildDocumentUploadRequest(requirementsState, regionName, addressId)

            val result = networkService.uploadDocument(uploadRequest)
            OperationResult.ResultSuccess(result)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }

    /**
     * For example, take a requirement with an uploaded file and two selected documents, each with
     * fields. It yields two SupportingDocument entries that share the same file.
     */
    private fun buildDocumentUploadRequest(
        requirements: List<VerificationValidationViewModel.RequirementUi>,
        regionName: String,
        addressId: String
    ): VerificationNetworkService.DocumentUploadRequest {
        val documents = requirements.flatMap { requirement ->
            requirement.documents.filter {
                // A document is skipped if it is not selected or has no detailed fields, even when
                // a file was uploaded.
                it.isSelected && it.doc.detailedFields.isNotEmpty()
            }.flatMap { acceptedDocUi ->
                requirement.uploadedFile?.let { file ->
                    val fieldData = acceptedDocUi.doc.detailedFields.associate { field ->
                        field.code to field.userInput
                    }

                    listOf(
                        VerificationNetworkService.SupportingDocument(
                            acceptedDocUi.doc.type,
                            file,
                            fieldData
                        )
                    )
                } ?: emptyList()
            }
        }
        // An empty documents list is still sent as a request, because nothing here rejects it.
        return VerificationNetworkService.DocumentUploadRequest(
            regionName,
            addressId,
            documents
        )
    }
}
