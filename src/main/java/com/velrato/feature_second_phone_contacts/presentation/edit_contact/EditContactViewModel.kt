package com.velrato.feature_second_phone_contacts.presentation.edit_contact

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.velrato.core.domain.usecase.DeleteAppContactUseCase
import com.velrato.core.navigation.SecondPhoneRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import editor.EditContactState
import editor.PhoneItem
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import models.Contact
import mvi.BaseViewModel
import navigation.Navigator
import app.common.contract.ResourceProvider
import timber.log.Timber
import usecases.GetContactByIdUseCase
import usecases.SaveAppContactUseCase
import usecases.UpdateAppContactUseCase
import utils.formatForDisplay

@HiltViewModel
class EditContactViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getContactByIdUseCase: GetContactByIdUseCase,
    private val saveAppContactUseCase: SaveAppContactUseCase,
    private val updateAppContactUseCase: UpdateAppContactUseCase,
    private val deleteAppContactUseCase: DeleteAppContactUseCase,
    private val resourceProvider: ResourceProvider,
    private val navigator: Navigator,
) : BaseViewModel<EditContactState, EditContactAction, Any>(EditContactState()) {

    /**
     * Failures in launched loads and deletes are only logged, so they never crash the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /** Raw phone numbers keyed by the id of their [PhoneItem]. */
    private val phoneNumbers = LinkedHashMap<Long, String>()

    private val route = savedStateHandle.toRoute<SecondPhoneRoute.EditContact>()

    private var contact: Contact? = null

    /**
     * Ids only ever grow and are never reused, so a removed phone's id cannot clash with a later
     * one.
     */
    private var nextPhoneId = 0L

    /** Set once the contact has been saved or deleted, so that it happens only once. */
    private var isCompleted = false

    init {
        val contactId = route.contactId
        // Without a contact id this is a new contact, optionally prefilled with the number from
        // the route.
        if (contactId == null) {
            val phoneNumber = route.phoneNumber
            contact = null
            if (phoneNumber != null) {
                setState { copy(phones = listOf(createPhoneItem(phoneNumber))) }
            }
        } else {
            viewModelScope.launch(exceptionHandler) {
                val loadedContact = getContactByIdUseCase(contactId)
                // The route's number is appended after the loaded phones: two stored phones plus a
                // route number give three items with ids 0, 1 and 2.
                val phoneNumber = route.phoneNumber
                // If the lookup returns null, contact stays null, so Save creates a new contact.
                contact = loadedContact
                if (loadedContact != null) {
                    setState {
                        copy(
                            firstName = loadedContact.firstName,
                            lastName = loadedContact.lastName,
                            initials = initials(loadedContact.firstName, loadedContact.lastName),
                            phones = (loadedContact.phones + listOfNotNull(phoneNumber)).map { createPhoneItem(it) },
                        )
                    }
                } else if (phoneNumber != null) {
                    setState { copy(phones = listOf(createPhoneItem(phoneNumber))) }
                }
            }
        }
    }

    /** Returns to the contact details when the route asks for it, otherwise goes back. */
    fun leaveScreen() {
        // With openDetails set, this pops back to the details screen instead of going back a
        // single step.
        if (route.openDetails) {
            navigator.popBackStackTo(SecondPhoneRoute.ContactDetails::class, null)
            return
        }
        navigator.popBackStack()
    }

    fun handleAction(action: EditContactAction) {
        when (action) {
            // Back neither saves nor sets isCompleted, and always pops a single entry.
            EditContactAction.Back -> navigator.popBackStack()
            EditContactAction.Save -> {
                // One flag guards both Save and Delete, so repeated taps, or a Save after a
                // Delete, do nothing.
                if (!isCompleted) {
                    isCompleted = true
                    // Numbers come from phoneNumbers in list order. Blank entries, such as an
                    // added but unfilled phone, are dropped.
                    val phones = currentState.phones
                        .mapNotNull { phoneNumbers[it.id] }
                        .filter { it.isNotEmpty() }
                    val contact = contact
                    // Only app contacts are updated; any other contact is saved as a new app
                    // contact.
                    if (contact != null && contact.isAppContact) {
                        // A non-numeric contact id is passed as 0.
                        updateAppContactUseCase(
                            UpdateAppContactUseCase.Param(
                                contact.id.toIntOrNull() ?: 0,
                                currentState.firstName,
                                currentState.lastName,
                                phones,
                            )
                        )
                    } else {
                        saveAppContactUseCase(
                            SaveAppContactUseCase.Param(
                                currentState.firstName,
                                currentState.lastName,
                                phones,
                            )
                        )
                    }
                    leaveScreen()
                }
            }
            EditContactAction.AddPhone -> setState { copy(phones = phones + createPhoneItem("")) }
            EditContactAction.Delete -> {
                if (!isCompleted) {
                    isCompleted = true
                    val contact = contact
                    // Contacts that are not app contacts are left untouched; the screen just
                    // closes.
                    if (contact != null && contact.isAppContact) {
                        deleteContact(contact)
                    }
                    leaveScreen()
                }
            }
            is EditContactAction.FirstNameChanged -> setState {
                copy(firstName = action.firstName, initials = initials(action.firstName, lastName))
            }
            is EditContactAction.LastNameChanged -> setState {
                copy(lastName = action.lastName, initials = initials(firstName, action.lastName))
            }
            is EditContactAction.PhoneChanged -> {
                // The map holds the raw typed number that Save reads, separate from the displayed
                // item.
                phoneNumbers[action.id] = action.number
                setState {
                    copy(phones = phones.map { if (it.id == action.id) it.copy(number = action.number) else it })
                }
            }
            is EditContactAction.PhoneRemoved -> {
                // Removing the id from the map as well keeps the dropped number out of a later
                // Save.
                phoneNumbers.remove(action.id)
                setState { copy(phones = phones.filterNot { it.id == action.id }) }
            }
        }
    }

    private fun deleteContact(contact: Contact) {
        viewModelScope.launch(exceptionHandler) {
            deleteAppContactUseCase(contact)
        }
    }

    /** Registers [number] under a new id and builds its list item with a formatted number. */
    fun createPhoneItem(number: String): PhoneItem {
        // Post-increment, so the first item gets id 0.
        val id = nextPhoneId++
        phoneNumbers[id] = number
        // Every '+' is stripped and a single one prefixed, so "123" and "+123" format the same.
        val formatted = PhoneNumberUtils.formatNumber("+" + number.replace("+", ""))
        return PhoneItem(id, formatForDisplay(formatted), number)
    }

    /**
     * Locale.ROOT keeps the upper-casing independent of the device locale. First name "ann" with
     * an empty last name gives "A", and two empty names give "".
     */
    companion object {
        /** Upper-case first letters of the two names. */
        fun initials(firstName: String, lastName: String): String =
            "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}".uppercase(Locale.ROOT)
    }
}
