/*
 * Runs the verification document screen as an MVI view model. Actions come in through onAction,
 * which either edits the immutable requirement list in VerificationUiState through updateState or
 * starts a coroutine on viewModelScope. Screen arguments, the address sid and the pending upload
 * target are kept in private fields outside the UI state. An OnAddressSidReceived must arrive
 * before any other list action can have an effect, because it is the only step that builds the
 * requirement list from the KYC data store. Submission needs both the verification number and the
 * sid, and it reads the uploaded files and field values collected by the earlier actions.
 */
package com.velrato.feature_verification.verification_process.validation

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import app.verification.model.SupportingDocumentEntry
import ui.verification.DocumentUiState
import ui.verification.RequirementUiState
import ui.verification.VerificationUiState
import com.velrato.feature_verification.domain.CreateSupportingDocumentsUseCase
import com.velrato.feature_verification.domain.KycDataStore
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.navigation.VerificationRoute
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.verification.model.FieldDescriptor

internal class VerificationValidationViewModel(
    val createSupportingDocumentsUseCase: CreateSupportingDocumentsUseCase,
    private val kycDataStore: KycDataStore,
    val resProvider: ResourceProvider,
    val analyticsManager: AnalyticsManager,
    val context: Context,
    val navigator: RouteNavigator
) : MviViewModel<VerificationUiState, VerificationAction, VerificationEffect>(
    initialState = VerificationUiState()
) {

    /**
     * The handler is keyed with the CoroutineExceptionHandler key, so coroutines launched with it
     * report uncaught failures to it and they are only logged.
     */
    private val exceptionHandler = ErrorLoggingHandler(CoroutineExceptionHandler)

    private var verificationNumber: VerificationNumber? = null
    private var sid: String? = null
    private var uploadRequirementCode: String? = null
    /**
     * Guards the address confirmation analytics event so it fires at most once for each view model
     * instance.
     */
    private var addressConfirmationShown = false

    override fun onAction(action: VerificationAction) {
        when (action) {
            is VerificationAction.OnArgsReceived -> {
                // Only the first number is kept, and any later OnArgsReceived is ignored.
                if (verificationNumber == null) {
                    verificationNumber = action.number
                }
            }
            is VerificationAction.OnScreenShown -> {
                if (!addressConfirmationShown) {
                    addressConfirmationShown = true
                    analyticsManager.trackEvent("kyc_address_confirmation_show")
                }
            }
            is VerificationAction.OnAddressSidReceived -> {
                // The list is rebuilt only when the sid changes, so receiving the same sid again
                // keeps the user's selections, files and typed values.
                if (sid != action.sid) {
                    sid = action.sid
                    val tapToViewText = resProvider.getString(app.common.gun.R.string.tap_to_view)
                    val proofRequest = kycDataStore.getTwilioProofRequest()

                    // If there is no proof request, the list becomes empty. In each requirement
                    // only the first accepted document (index 0) starts selected.
                    val newRequirements = proofRequest?.proofs.orEmpty().map { proof ->
                        RequirementUiState(
                            code = proof.code,
                            title = proof.name,
                            description = proof.description,
                            documents = proof.acceptedDocuments.mapIndexed { index, doc ->
                                DocumentUiState(
                                    type = doc.type,
                                    title = doc.name,
                                    description = doc.description,
                                    isSelected = index == 0,
                                    fields = doc.detailedFields.map { field ->
                                        // Date fields show a placeholder instead of the field name
                                        val isDate = field.code.contains("date")
                                        // The match is a substring check, so a code such as
                                        // "birth_date" counts as a date field and gets the
                                        // tap-to-view text as its placeholder.
                                        FieldDescriptor(
                                            code = field.code,
                                            name = field.name,
                                            description = field.description,
                                            placeholder = if (isDate) tapToViewText else field.name,
                                            isDate = isDate
                                        )
                                    }
                                )
                            }
                        )
                    }
                    // This replaces the whole list, which drops files and values entered under the
                    // previous sid.
                    updateState { it.copy(requirements = newRequirements) }

                }
            }
            is VerificationAction.OnUploadClick -> {
                // The picker result comes back later as OnDocumentPicked without a reliable code,
                // so the target requirement is remembered here.
                uploadRequirementCode = action.requirementCode
                navigator.navigate(VerificationRoute.SelectImage())
            }
            is VerificationAction.OnDeleteClick -> {
                // Deleting means attaching a null file, which clears uploadedFile for that
                // requirement.
                attachFile(null, action.requirementCode)
            }
            is VerificationAction.OnDocumentClick -> {
                val requirement = currentState.requirements.find { it.code == action.requirementCode }

                if (requirement != null) {
                    val targetDoc = requirement.documents.find { it.type == action.documentType }

                    // Clicking the document that is already selected, or an unknown type, leaves
                    // the state unchanged. Otherwise selection is exclusive within that
                    // requirement: with documents A (selected) and B, clicking B gives A=false and
                    // B=true.
                    if (targetDoc != null && !targetDoc.isSelected) {
                        val newReqs = currentState.requirements.map { req ->
                            if (req.code == action.requirementCode) {
                                val newDocs = req.documents.map { doc ->
                                    doc.copy(isSelected = doc.type == action.documentType)
                                }
                                req.copy(documents = newDocs)
                            } else {
                                req
                            }
                        }
                        updateState { it.copy(requirements = newReqs) }
                    }
                }
            }
            is VerificationAction.OnDocumentPicked -> {
                val uri = action.uri
                // The target is read when the pick arrives, before the coroutine starts, so the
                // attach uses the requirement from the latest upload click.
                val reqId = uploadRequirementCode

                viewModelScope.launch(exceptionHandler) {
                    attachPickedDocument(uri, reqId)
                }
            }
            is VerificationAction.OnFieldChange -> {
                // Only the field that matches all three codes changes. Unknown codes produce an
                // unchanged copy of the list.
                val newReqs = currentState.requirements.map { req ->
                    if (req.code == action.requirementCode) {
                        val newDocs = req.documents.map { doc ->
                            if (doc.type == action.documentType) {
                                val newFields = doc.fields.map { field ->
                                    if (field.code == action.fieldCode) {
                                        field.copy(value = action.value)
                                    } else field
                                }
                                doc.copy(fields = newFields)
                            } else doc
                        }
                        req.copy(documents = newDocs)
                    } else req
                }
                updateState { it.copy(requirements = newReqs) }
            }
            is VerificationAction.OnSubmitClick -> {
                // While a submission is loading, further submit clicks are dropped.
                if (currentState.isLoading) return
                // Submit quietly does nothing if the number or the sid is
                // missing.
                val validation = verificationNumber ?: return
                // The country code of the verification number is what gets passed on for
                // submission.
                val number = validation.countryCode
                val currentSid = sid ?: return

                val attachedDocs = mutableListOf<SupportingDocumentEntry>()

                // A requirement contributes entries only if it has an uploaded file, and only for
                // selected documents that have at least one field. For example, with two
                // requirements where only one has a file, the submission carries one entry.
                currentState.requirements.forEach { req ->
                    val selectedDocs = req.documents
                        .filter { it.isSelected }
                        .filter { it.fields.isNotEmpty() }

                    selectedDocs.mapNotNullTo(attachedDocs) { doc ->
                        req.uploadedFile?.let { file ->
                            val fieldsMap = doc.fields.associateTo(LinkedHashMap()) { it.code to it.value }
                            SupportingDocumentEntry(
                                documentType = doc.type,
                                attachment = file,
                                attributes = fieldsMap,
                            )
                        }
                    }
                }
                // Loading is set before the launch, so a second click during the submission
                // returns at the isLoading check.
                updateState { it.copy(isLoading = true) }
                viewModelScope.launch(exceptionHandler) {
                    submitSupportingDocuments(number, currentSid, ArrayList(attachedDocs))
                }
            }
        }
    }

    /**
     * Sets or clears the file of one requirement. If requirementId matches no requirement, it
     * returns without touching the state.
     */
    fun attachFile(file: File?, requirementId: String) {
        val currentReqs = currentState.requirements
        if (currentReqs.none { it.code == requirementId }) return

        val newRequirements = currentReqs.map { req ->
            if (req.code == requirementId) req.copy(uploadedFile = file) else req
        }
        updateState { it.copy(requirements = newRequirements) }
    }
}
