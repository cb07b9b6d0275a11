/*
 * Drives a screen where the user fills in KYC requirements for a verification number and where
 * leaving the form is controlled. loadRequirement fetches the requirements, turns each one into an
 * empty editable item, sorts the items and stores them. The UI then sends ViewActions, and each
 * reduce branch returns a copied ViewState. Every action that changes items also recomputes
 * btnEnable, so the button state matches the current list. toUiItems turns filled items into
 * KycRequirement payloads, validateItems and onDialogAction choose between showing a dialog and
 * navigating back, and load errors go out through errorMessages.
 */
package com.velrato.second_phone_verification.meldarex.presentation

import mvi.UiAction
import mvi.UiState
import app.common.contract.ResourceProvider
import app.model3.Result2
import app.nav.result.RouteNavigator
import sorting.RequirementComparator
import app.fragments.NameAwareComparator
import app.ui3.BaseViewModel
import app.user.UserProfileUseCase
import app.verification.model.KycRequirement
import app.verification.model.ProofRequest
import verification.RequirementType
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.second_phone_verification.R
import com.velrato.second_phone_verification.meldarex.data.AddressField
import unnamed.AddressItem
import unnamed.DocumentFile
import unnamed.DocumentItem
import unnamed.KycItem
import unnamed.TextualItem
import unnamed.VerificationState
import com.velrato.second_phone_verification.meldarex.domain.usecases.FetchMeldarexKycRequirementsUseCase
import kyc.SubmitTelnyxKycRequirementsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File

/**
 * hasEmail in the starting state is true only when the repository returns a user whose email is
 * neither null nor blank. It is read once here and no action updates it, so an email added later
 * is not seen by onDialogAction.
 */
class MeldarexVerificationViewModel(
    private val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator,
    private val fetchKycRequirementsUseCase: FetchMeldarexKycRequirementsUseCase,
    val resProvider: ResourceProvider,
    val submitMeldarexKycRequirementsUseCase: SubmitTelnyxKycRequirementsUseCase,
    getUserDataUseCase: UserProfileUseCase
) : BaseViewModel<MeldarexVerificationViewModel.ViewState, MeldarexVerificationViewModel.ViewAction>(
    ViewState(hasEmail = getUserDataUseCase.userRepository.getUser()?.email.isNullOrBlank() == false)
) {

    val events = MutableSharedFlow<Unit>()
    /**
     * Carries user-facing error text from loadRequirement. With the default MutableSharedFlow
     * settings there is no replay, so a message emitted while nothing is collecting is lost.
     */
    val errorMessages = MutableSharedFlow<String>()

    /**
     * The dialog to show; activeDialog set to null means no dialog is open.
     */
    sealed interface Dialog {
        data object Email : Dialog
        data object Leave : Dialog
        data object Finished : Dialog
        data object Start : Dialog
    }

    sealed class ViewAction : UiAction {
        class SetVerificationNumber(val number: VerificationNumber) : ViewAction()
        data class SetItems(val items: List<KycItem>) : ViewAction()

        class SetLoading(val isLoading: Boolean) : ViewAction()

        data class UpdateTextual(
            val requirementId: String,
            val value: String
        ) : ViewAction()

        data class UpdateAddressField(
            val requirementId: String,
            val field: AddressField,
            val value: String
        ) : ViewAction()

        data class AddDocument(
            val requirementId: String,
            val file: File,
            val mimeType: String
        ) : ViewAction()

        data class RemoveDocument(
            val requirementId: String
        ) : ViewAction()

        /**
         * Passing null clears the pending country requirement.
         */
        data class SetPendingCountryRequirement(
            val requirementId: String?
        ) : ViewAction()

        /**
         * Passing null clears the pending document requirement.
         */
        data class SetPendingDocumentRequirement(
            val requirementId: String?
        ) : ViewAction()

        data class SetDialog(val dialog: Dialog?) : ViewAction()

        data class ChangeVerification(
            val isVerificationProgress: Boolean
        ) : ViewAction()

    }

    /**
     * Immutable snapshot of the screen. Every reduce branch builds a new one with copy, and all
     * fields the action does not touch keep their values.
     */
    data class ViewState(
        val number: VerificationNumber? = null,
        val items: List<KycItem> = emptyList(),
        val isLoading: Boolean = false,
        val btnEnable: Boolean = false,
        val pendingCountryForRequirementId: String? = null,
        val pendingDocumentForRequirementId: String? = null,
        val activeDialog: Dialog? = null,
        val isVerificationProgress :Boolean = false,
        val hasEmail :Boolean = false
    ) : UiState


    init {
        // The Start dialog is active from construction until onDialogAction(Start) clears it.
        dispatch(ViewAction.SetDialog(Dialog.Start))
    }

    suspend fun loadRequirement(verificationNumber: VerificationNumber) {
        // Loading is switched off again after Success, Failure and NetworkFailure alike. If the
        // fetch or the cast below throws, it stays on.
        dispatch(ViewAction.SetLoading(true))

        when (val result = fetchKycRequirementsUseCase(verificationNumber)) {
            is Result2.Success<ProofRequest> -> {
                // Any ProofRequest subtype other than MeldarexProofRequest throws here.
                val data = result.value as ProofRequest.MeldarexProofRequest

                // Each item starts empty: text is "" and the document is null. The address is
                // prefilled only with the number's countryCode, so every other address field must
                // still be entered.
                val uiItems = data.requirements.map { item ->
                    when (item.type) {
                        RequirementType.TEXTUAL -> TextualItem(
                            id = item.requirementId,
                            name = item.name,
                            description = item.description,
                            value = ""
                        )
                        RequirementType.DOCUMENT -> DocumentItem(
                            id = item.requirementId,
                            name = item.name,
                            description = item.description,
                            file = null
                        )
                        RequirementType.ADDRESS -> AddressItem(
                            id = item.requirementId,
                            name = item.name,
                            description = item.description,
                            address = VerificationState(
                                countryCode = verificationNumber.countryCode
                            )
                        )
                    }
                }

                // The order set here is the order that reduce keeps from now on, because every
                // later update maps over the list without reordering it.
                val sortedDefault = uiItems.sortedWith(
                    RequirementComparator(NameAwareComparator(this))
                )

                dispatch(ViewAction.SetItems(sortedDefault))
            }

            is Result2.Failure -> {
                // A Failure without a message falls back to the phone_verification_description
                // string resource.
                errorMessages.emit(result.message ?: resProvider.getString(R.string.phone_verification_description))
            }

            Result2.NetworkFailure -> {
                errorMessages.emit(resProvider.getString(R.string.phone_verification_error_no_internet))
            }
        }

        dispatch(ViewAction.SetLoading(false))
    }

    override fun reduce(viewAction: ViewAction): ViewState {
        when(viewAction) {
            is ViewAction.SetVerificationNumber -> {
                return viewState.copy(number = viewAction.number)
            }
            is ViewAction.SetItems -> {
                // allItemsFilled returns true for an empty list, so a request with no requirements
                // enables the button at once.
                return viewState.copy(items = viewAction.items, btnEnable = allItemsFilled(viewAction.items))
            }
            is ViewAction.SetLoading -> {
                return viewState.copy(isLoading = viewAction.isLoading)
            }
            is ViewAction.UpdateTextual -> {
                // An item changes only if it is a TextualItem and its id matches. An unknown id
                // returns an equal list, and if several items shared the id, all of them would
                // change.
                val updatedItems = viewState.items.map { item ->
                    if (item is TextualItem && item.id == viewAction.requirementId) {
                        item.copy(value = viewAction.value)
                    } else {
                        item
                    }
                }
                return viewState.copy(items = updatedItems, btnEnable = allItemsFilled(updatedItems))
            }
            is ViewAction.UpdateAddressField -> {
                val updatedItems = viewState.items.map { item ->
                    if (item is AddressItem && item.id == viewAction.requirementId) {
                        // The updated address, local to this if block.
                        val state = when (viewAction.field) {
                            AddressField.FIRST_NAME -> item.address.copy(firstName = viewAction.value)
                            AddressField.LAST_NAME -> item.address.copy(lastName = viewAction.value)
                            AddressField.STREET_ADDRESS -> item.address.copy(streetAddress = viewAction.value)
                            // The country code is stored exactly as given, with no trimming or
                            // case change, and allItemsFilled requires exactly two characters. For
                            // example, "us" passes and becomes "US" in toUiItems, while " us" has
                            // length 3 and keeps the button disabled.
                            AddressField.COUNTRY_CODE -> item.address.copy(countryCode = viewAction.value)
                            AddressField.POSTAL_CODE -> item.address.copy(postalCode = viewAction.value)
                            AddressField.LOCALITY -> item.address.copy(locality = viewAction.value)
                        }
                        item.copy(address = state)
                    } else {
                        item
                    }
                }
                return viewState.copy(items = updatedItems, btnEnable = allItemsFilled(updatedItems))
            }
            is ViewAction.AddDocument -> {
                val updatedItems = viewState.items.map { item ->
                    if (item is DocumentItem && item.id == viewAction.requirementId) {
                        // The filename comes from the File's own name, and the mime type is stored
                        // as passed in.
                        item.copy(
                            file = DocumentFile(
                                file = viewAction.file,
                                filename = viewAction.file.name,
                                mimeType = viewAction.mimeType
                            ),

                            )
                    } else {
                        item
                    }
                }
                return viewState.copy(items = updatedItems, btnEnable = allItemsFilled(updatedItems))
            }
            is ViewAction.RemoveDocument -> {
                val updatedItems = viewState.items.map { item ->
                    if (item is DocumentItem && item.id == viewAction.requirementId) {
                        // Clearing the file makes allItemsFilled false for this item, so the
                        // button is disabled again.
                        item.copy(file = null)
                    } else {
                        item
                    }
                }
                return viewState.copy(items = updatedItems, btnEnable = allItemsFilled(updatedItems))
            }
            is ViewAction.SetPendingCountryRequirement -> {
                return viewState.copy(pendingCountryForRequirementId = viewAction.requirementId)
            }
            is ViewAction.SetPendingDocumentRequirement -> {
                return viewState.copy(pendingDocumentForRequirementId = viewAction.requirementId)
            }
            is ViewAction.SetDialog -> {
                return viewState.copy(activeDialog = viewAction.dialog)
            }
            is ViewAction.ChangeVerification -> {
                return viewState.copy(isVerificationProgress = viewAction.isVerificationProgress)
            }
        }
    }

    /**
     * Precondition: every DocumentItem must have a file, which btnEnable being true guarantees.
     * Otherwise error throws IllegalStateException naming the item. Text fields are trimmed, a
     * blank postal code becomes null (for example "  " gives null), and the country code is
     * trimmed and uppercased.
     */
    fun toUiItems(items: List<KycItem>): List<KycRequirement> =
        items.map { item ->
            when (item) {
                is TextualItem -> KycRequirement.TextualRequirement(
                    requirementId = item.id,
                    answer = item.value.trim()
                )
                is AddressItem -> KycRequirement.AddressRequirement(
                    requirementId = item.id,
                    firstName = item.address.firstName.trim(),
                    lastName = item.address.lastName.trim(),
                    streetAddress = item.address.streetAddress.trim(),
                    locality = item.address.locality.trim(),
                    postalCode = item.address.postalCode.trim().takeIf { it.isNotBlank() },
                    countryCode =  item.address.countryCode.trim().uppercase()
                )
                is DocumentItem -> {
                    val doc = item.file
                        ?: error("Document is missing for: ${item.name}")

                    KycRequirement.DocumentRequirement(
                        requirementId = item.id,
                        file = doc.file,
                        mimeType = doc.mimeType,
                        filename = doc.filename
                    )
                }
            }
        }


    /**
     * The postal code is not checked, which matches its nullable mapping in toUiItems. Values are
     * checked untrimmed, but isNotBlank already rejects whitespace-only input.
     */
    private fun allItemsFilled(items: List<KycItem>): Boolean =
        items.all { item ->
            when (item) {
                is TextualItem ->
                    item.value.isNotBlank()

                is AddressItem ->
                    with(item.address) {
                        firstName.isNotBlank() &&
                                lastName.isNotBlank() &&
                                streetAddress.isNotBlank() &&
                                locality.isNotBlank() &&
                                countryCode.length == 2
                    }

                is DocumentItem ->
                    item.file != null
            }
        }

    fun validateItems(){
        // While verification is in progress, the back request is ignored entirely: no dialog opens
        // and no navigation happens.
        if (viewState.isVerificationProgress) return

        // changed becomes true as soon as any single item has input. For example, one text item
        // holding "a" opens the Leave dialog, while a form where everything is empty navigates
        // back directly.
        val changed = viewState.items.any { item ->
            when (item) {

                // The country code is prefilled from the number, so it is not counted as user input.
                is AddressItem ->
                    !(item.address.firstName.isBlank() &&
                            item.address.lastName.isBlank() &&
                            item.address.streetAddress.isBlank() &&
                            item.address.locality.isBlank())

                is TextualItem ->
                    item.value.isNotBlank()

                is DocumentItem ->
                    item.file != null
            }
        }
        if(changed){
            dispatch(ViewAction.SetDialog(Dialog.Leave))
        } else {
            // Navigation goes through throttleClick here, as it does at every navigation point in
            // this class.
            throttleClick { navigator.goBack() }
        }
    }

    fun onDialogAction(dialog: Dialog){
        when(dialog){
            // Confirming the Email dialog leaves the screen.
            Dialog.Email -> throttleClick { navigator.goBack() }
            // Finished leaves directly when the user has an email. Otherwise it replaces itself
            // with the Email dialog, so the user leaves only after confirming that one.
            Dialog.Finished -> if(viewState.hasEmail){
                throttleClick { navigator.goBack() }
            }else{
                dispatch(ViewAction.SetDialog(Dialog.Email))
            }
            // Confirming Leave only closes the dialog and keeps the user on the screen. Navigating
            // back happens only through validateItems when nothing was entered.
            Dialog.Leave -> dispatch(ViewAction.SetDialog(null))
            // Confirming Start only dismisses the opening dialog shown by init.
            Dialog.Start -> dispatch(ViewAction.SetDialog(null))
        }
    }

}
