/*
 * Backs the contact editor. The navigation route decides whether an existing contact is loaded or
 * an empty form starts, optionally pre-filled with one number. Actions change an immutable state
 * through updateState, while raw phone numbers are kept in a separate map keyed by item id. That
 * way, saving uses the numbers as entered rather than the formatted display text. Save and delete
 * run at most once, pick update, create or delete depending on whether the loaded contact is an
 * app contact, and then call leaveScreen.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.requireRouteFromSavedState
import com.velrato.core.domain.usecase.DeleteAppContactUseCase
import com.velrato.core.navigation.SecondPhoneRoute
import app.locale.unicodeWrap2
import app.model3.SpContact
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import app.usecase.ContactByNameUseCase
import app.usecase.SaveContactUseCase
import app.usecase.SaveContactsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import editor.EditContactState
import editor.PhoneItem
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.UiEffect
import app.common.contract.ResourceProvider
import timber.log.Timber

@HiltViewModel
class EditContactViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getContactByIdUseCase: ContactByNameUseCase,
    private val saveAppContactUseCase: SaveContactsUseCase,
    private val updateAppContactUseCase: SaveContactUseCase,
    private val deleteAppContactUseCase: DeleteAppContactUseCase,
    private val resourceProvider: ResourceProvider,
    private val navigator: RouteNavigator,
) : MviViewModel<EditContactState, EditContactAction, UiEffect>(EditContactState()) {

    /**
     * Failures in the load and delete coroutines are only logged, so they do not crash the app and
     * the screen keeps its current state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /** Raw phone numbers keyed by the id of their [PhoneItem]. */
    private val phoneNumbers = LinkedHashMap<Long, String>()

    private val route = savedStateHandle.requireRouteFromSavedState<SecondPhoneRoute.EditContact>()

    private var contact: SpContact? = null

    /**
     * Ids only grow, so ids of deleted phone rows are never reused and map entries cannot collide.
     */
    private var nextPhoneId = 0L

    /** Set once the contact has been saved or deleted, so that it happens only once. */
    private var isCompleted = false

    init {
        val contactId = route.contactId
        // With no contact id the form starts empty, and contact stays null, so saving later
        // creates a new app contact.
        if (contactId == null) {
            val phoneNumber = route.contactNumber
            contact = null
            if (phoneNumber != null) {
                updateState { copy(phones = listOf(createPhoneItem(phoneNumber))) }
            }
        } else {
            // The contact loads asynchronously, so until it arrives the state is the default empty
            // one. A contact that is not found is handled like a new one.
            viewModelScope.launch(exceptionHandler) {
                val loadedContact = getContactByIdUseCase(contactId)
                val phoneNumber = route.contactNumber
                contact = loadedContact
                if (loadedContact != null) {
                    updateState {
                        copy(
                            firstName = loadedContact.getFirstName(),
                            lastName = loadedContact.getLastName(),
                            initials = initials(loadedContact.getFirstName(), loadedContact.getLastName()),
                            phones = (loadedContact.phones + listOfNotNull(phoneNumber)).map { createPhoneItem(it) },
                        )
                    }
                } else if (phoneNumber != null) {
                    updateState { copy(phones = listOf(createPhoneItem(phoneNumber))) }
                }
            }
        }
    }

    /** Closes the contact details too when the route asks for it, otherwise goes back. */
    fun leaveScreen() {
        // With closesContactDetails set, the contact details screen under this one is closed too,
        // instead of going back a single step.
        if (route.closesContactDetails) {
            navigator.popUpTo(SecondPhoneRoute.ContactDetails::class, true, null)
            return
        }
        navigator.navigateUp()
    }

    override fun handleAction(action: EditContactAction) {
        when (action) {
            // Closing always goes back a single step, unlike save and delete, which respect
            // closesContactDetails.
            EditContactAction.OnCloseClick -> navigator.navigateUp()
            EditContactAction.OnSaveClick -> {
                // The flag is set before any work, so repeated save or delete taps after the first
                // are ignored.
                if (!isCompleted) {
                    isCompleted = true
                    // Numbers are taken in the order of the visible rows, using the raw map
                    // values. Rows left empty are dropped; for example, rows "", "555" and "777"
                    // save as ["555", "777"].
                    val phones = currentState.phones
                        .mapNotNull { phoneNumbers[it.id] }
                        .filter { it.isNotEmpty() }
                    val contact = contact
                    // Only a loaded app contact is updated in place. A contact id that is not
                    // numeric is sent as 0. A new contact, or one that is not an app contact,
                    // falls through to creating a new app contact.
                    if (contact != null && contact.isAppContact) {
                        updateAppContactUseCase(
                            SaveContactUseCase.Params(
                                contact.id.toIntOrNull() ?: 0,
                                currentState.firstName,
                                currentState.lastName,
                                ArrayList(phones),
                            )
                        )
                    } else {
                        saveAppContactUseCase(
                            SaveContactsUseCase.Params(
                                currentState.firstName,
                                currentState.lastName,
                                ArrayList(phones),
                            )
                        )
                    }
                    leaveScreen()
                }
            }
            EditContactAction.OnAddPhoneClick -> updateState { copy(phones = phones + createPhoneItem("")) }
            EditContactAction.OnDeleteContactClick -> {
                if (!isCompleted) {
                    isCompleted = true
                    val contact = contact
                    // A contact that is not an app contact, or no contact at all, is not deleted;
                    // the screen is simply left.
                    if (contact != null && contact.isAppContact) {
                        deleteContact(contact)
                    }
                    leaveScreen()
                }
            }
            is EditContactAction.OnFirstNameChange -> updateState {
                copy(firstName = action.firstName, initials = initials(action.firstName, lastName))
            }
            is EditContactAction.OnLastNameChange -> updateState {
                copy(lastName = action.lastName, initials = initials(firstName, action.lastName))
            }
            is EditContactAction.OnPhoneChange -> {
                // The map and the displayed row are updated together, so the number that is saved
                // always matches the last text typed into that row.
                phoneNumbers[action.id] = action.text
                updateState {
                    copy(phones = phones.map { if (it.id == action.id) it.copy(number = action.text) else it })
                }
            }
            is EditContactAction.OnDeletePhoneClick -> {
                phoneNumbers.remove(action.id)
                updateState { copy(phones = phones.filterNot { it.id == action.id }) }
            }
        }
    }

    private fun deleteContact(contact: SpContact) {
        viewModelScope.launch(exceptionHandler) {
            // NonCancellable lets the deletion finish once started, even if viewModelScope is
            // cancelled when leaving the screen clears this view model.
            withContext(NonCancellable) {
                deleteAppContactUseCase(contact)
            }
        }
    }

    /** Registers [number] under a new id and builds its list item with a formatted number. */
    fun createPhoneItem(number: String): PhoneItem {
        // Each call consumes a new id, including calls made inside updateState lambdas.
        val id = nextPhoneId++
        phoneNumbers[id] = number
        // Every '+' is removed and a single one is put in front before formatting, so both
        // "15551234" and "+15551234" are formatted as "+15551234". The raw number is still stored
        // unchanged.
        val formatted = PhoneNumberUtils.formatNumber("+" + number.replace("+", ""))
        return PhoneItem(id, unicodeWrap2(formatted), number)
    }

    /**
     * Initials keep only the first character of each name, upper-cased with the root locale. For
     * example, "anna" and "lee" give "AL", an empty last name gives "A", and both empty give an
     * empty string.
     */
    companion object {
        /** Upper-case first letters of the two names. */
        fun initials(firstName: String, lastName: String): String =
            "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}".uppercase(Locale.ROOT)
    }
}
