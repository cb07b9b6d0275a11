/*
 * Drives the contact details screen for a second-phone number. It reads the route from saved state
 * and resolves either a stored contact or a bare number. Each shown number is tagged with its
 * blacklist id so the screen can tell which numbers are blocked. Every change to contact, phone,
 * contacts or isLoading is followed by updateState, which rebuilds ContactUiState through
 * ContactDetailsStateMapper. User input arrives through onAction: an action on a single number
 * runs at once, while several numbers go to a chooser route whose pick comes back as
 * OnNumberChosen.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import app.analytics2.AttributionValue
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.velrato.feature_second_phone_contacts.domain.BlacklistNumber
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.navigation.CallRoute
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.ContactActionNumberArgs
import com.velrato.core.navigation.args.ContactNumberActionArgs
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupTextArgs
import com.velrato.feature_second_phone_contacts.domain.AddBlockedNumbersUseCase
import com.velrato.feature_second_phone_contacts.domain.DeleteNumberFromBlacklistUseCase
import com.velrato.feature_second_phone_contacts.domain.GetBlockedNumbersUseCase
import contactdetails.ContactDetailsStateMapper
import contactdetails.ContactUiState
import com.velrato.feature_analytics.AnalyticsHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger2
import app.navigation.mapper.toSecondPhone
import app.model3.Result2
import app.model3.SecondPhone
import app.model3.SpContact
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.navigation.requireRouteFromSavedState
import app.usecase.ContactByIdUseCase
import app.usecase.ContactByNameUseCase

/**
 * The four use cases and the navigator are the only ways out; analytics events are sent on screen
 * show and on call or text clicks.
 */
internal class ContactDetailsViewModel(
	savedStateHandle: SavedStateHandle,
	private val getAppContactInfoUseCase: ContactByIdUseCase,
	private val getContactByIdUseCase: ContactByNameUseCase,
	private val analyticsManager: AnalyticsManager,
	private val getBlockedNumbersUseCase: GetBlockedNumbersUseCase,
	private val addBlockedNumbersUseCase: AddBlockedNumbersUseCase,
	private val deleteNumberFromBlacklistUseCase: DeleteNumberFromBlacklistUseCase,
	val navigator: RouteNavigator,
) : MviViewModel<ContactUiState, ContactDetailsAction, ContactDetailsEffect>(ContactUiState()) {

	/**
	 * Logs any exception thrown inside the coroutines launched here instead of letting it
	 * propagate, so a failed load or block call leaves the fields as they were.
	 */
	private class CoroutineErrorHandler :
		AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			Logger2.d(exception)
		}
	}

	private val errorHandler = CoroutineErrorHandler()
	/**
	 * Holds the latest blacklist from the use cases. It is rebuilt whole by applyBlacklist; a
	 * successful unblock drops its entry.
	 */
	private val blacklist = ArrayList<BlacklistNumber>()
	/**
	 * Set once in init from the route's user number; supplies the geo code and type for analytics
	 * and the own number for chat and call routes.
	 */
	val contactInfo: SecondPhone?
	private var contact: SpContact? = null
	/**
	 * One entry per shown number, where numberId is the blacklist phoneId of a blocked number and
	 * null otherwise; readable from outside but only reassigned here.
	 */
	var contacts = emptyList<ContactNumber>()
		private set

	/**
	 * Bare number shown when no stored contact is used; each assignment here nulls one of contact
	 * and phone, so at most one describes the screen.
	 */
	private var phone: String? = null

	var isLoading = false
		private set

	data class ContactNumber(val phone: String, val numberId: Int?)

	init {
		// load blocked numbers in the background
		viewModelScope.launch(context = errorHandler) {
			// Runs alongside the contact lookup below. Whichever finishes last still sees the
			// other's data, because applyBlacklist rebuilds contacts from the current source. On a
			// failed result, blacklist stays empty and every numberId is null.
			val result = getBlockedNumbersUseCase.getBlockedNumbers()
			if (result is Result2.Success) {
				applyBlacklist(result.value)
			}
		}

		val route = savedStateHandle.requireRouteFromSavedState<SecondPhoneRoute.ContactDetails>()
		val entry = route.userNumber.toSecondPhone()
		val contactId = route.contactId
		val contactNumber = route.contactNumber

		analyticsManager.track(
			"number_contact_details_show",
			mapOf(
				"geo_code" to AttributionValue.StringValue(entry.countryCode),
				"type" to AttributionValue.StringValue(entry.type.serverName)
			)
		)

		contactInfo = entry
		/**
		 * Publishes contactInfo before any contact or number is known.
		 */
		updateState()

		/**
		 * A contactId wins; if its lookup returns null, a non-empty contactNumber is the fallback,
		 * and if both fail, the state is left untouched. With neither route value set, contacts
		 * stays empty.
		 */
		when {
			contactId != null -> viewModelScope.launch(context = errorHandler) {
				val foundContact = getContactByIdUseCase(contactId)
				when {
					foundContact != null -> {
						contact = foundContact
						phone = null
						contacts = buildContactNumbers(foundContact.phones)
						isLoading = false
						updateState()
					}
					!contactNumber.isNullOrEmpty() -> {
						contact = null
						phone = contactNumber
						contacts = buildContactNumbers(listOf(contactNumber))
						isLoading = false
						updateState()
					}
				}
			}
			!contactNumber.isNullOrEmpty() -> {
				contact = null
				phone = contactNumber
				contacts = buildContactNumbers(listOf(contactNumber))
				isLoading = false
				updateState()
			}
		}
	}

	private fun trackNumberEvent(eventName: String, number: String) {
		// Falls back to an empty geo code and NumberType.UNKNOWN when contactInfo is null.
		val geoCode = contactInfo?.countryCode ?: ""
		val type = contactInfo?.type ?: NumberType.UNKNOWN
		analyticsManager.track(eventName, mapOf(
			"geo_code" to AttributionValue.StringValue(geoCode),
			"type" to AttributionValue.StringValue(type.serverName),
			"geo_code_to" to AttributionValue.StringValue(AnalyticsHelper.formatPhone(number))
		))
	}

	/**
	 * Matches by exact string equality and takes the first hit, e.g. a blacklist entry
	 * ("+15550001", phoneId 7) yields ContactNumber("+15550001", 7); a differently formatted form
	 * of that number keeps a null id.
	 */
	private fun buildContactNumbers(list: List<String>): List<ContactNumber> =
		list.map { number -> ContactNumber(number, blacklist.find { it.phoneNumber == number }?.phoneId) }

	/**
	 * Replaces the whole blacklist, then rebuilds contacts from the contact's phones, else the
	 * bare phone, else an empty list.
	 */
	private fun applyBlacklist(list: List<BlacklistNumber>) {
		blacklist.clear()
		blacklist.addAll(list)
		val list = contact?.phones ?: phone?.let { listOf(it) } ?: emptyList()
		contacts = buildContactNumbers(list)
		updateState()
	}

	/**
	 * On success the returned list becomes the new blacklist, so the blocked numbers gain ids; on
	 * any other result only the loading flag is reset.
	 */
	private fun blockNumbers(numbers: List<String>) {
		viewModelScope.launch(context = errorHandler) {
			isLoading = true
			updateState()
			val result = addBlockedNumbersUseCase.addToBlockedNumbers(numbers)
			if (result is Result2.Success) {
				applyBlacklist(result.value)
			}
			isLoading = false
			updateState()
		}
	}

	override fun onAction(action: ContactDetailsAction) {
		when (action) {
			ContactDetailsAction.OnBackClick -> navigator.navigateUp()
			// Reloads only app contacts whose id parses as an Int, and republishes only when the
			// reloaded contact differs from the current one.
			ContactDetailsAction.OnResume -> viewModelScope.launch(context = errorHandler) {
				val currentContact = contact
				if (currentContact?.isAppContact == true) {
					val id = currentContact.id.toIntOrNull()
					val reloadedContact = id?.let { getAppContactInfoUseCase(it) }
					if (reloadedContact != null && reloadedContact != contact) {
						contact = reloadedContact
						phone = null
						contacts = buildContactNumbers(reloadedContact.phones)
						isLoading = false
						updateState()
					}
				}
			}

			ContactDetailsAction.OnEditClick -> {
				val currentContact = contact
				if (currentContact?.isAppContact == true) {
					editContact(currentContact.id, null)
				}
			}

			ContactDetailsAction.OnCallClick -> dispatchNumberAction(ContactDetailsContract.NumberAction.Call, contacts)

			ContactDetailsAction.OnTextClick -> dispatchNumberAction(ContactDetailsContract.NumberAction.Text, contacts)

			// Exactly one number is blocked directly; zero or several numbers open a popup under
			// this request key, and nothing else happens here.
			ContactDetailsAction.OnBlockClick -> {
				if (contacts.size == 1) {
					blockNumbers(listOf(contacts.first().phone))
				} else {
					navigator.navigate(
						CommonRoute.Popup(
							popup = PopupArgs(
								message = PopupTextArgs.Res(2131886675),
								startButton = PopupButtonArgs(PopupTextArgs.Res(2131886673), null),
								endButton = PopupButtonArgs(PopupTextArgs.Res(2131886674), null),
							),
							requestKey = "contact_details_block_popup",
						),
					)
				}
			}

			// Offers only numbers that carry a blacklist id.
			ContactDetailsAction.OnUnblockClick -> dispatchNumberAction(
				ContactDetailsContract.NumberAction.Unblock,
				contacts.filter { it.numberId != null },
			)

			ContactDetailsAction.OnCreateContactClick -> {
				val currentPhone = phone
				if (!currentPhone.isNullOrEmpty()) {
					editContact(null, currentPhone)
				}
			}

			// Only a bare number can be added to an existing contact; OnExistingContactChosen then
			// opens the editor with that contact's id plus this phone.
			ContactDetailsAction.OnAddToExistingClick -> {
				val currentPhone = phone
				if (!currentPhone.isNullOrEmpty()) {
					navigator.navigate(
						SecondPhoneRoute.ContactsSearch(
							requestKey = "contact_details_contacts_search",
						),
					)
				}
			}

			// Blocks every phone of the stored contact in one call; does nothing for a bare
			// number.
			ContactDetailsAction.OnBlockAllNumbersClick -> contact?.phones?.let(::blockNumbers)

			// Offers only numbers not yet blocked.
			ContactDetailsAction.OnChooseBlockNumberClick -> navigateContactAction(
				ContactDetailsContract.NumberAction.Block,
				contacts.filter { it.numberId == null },
			)

			is ContactDetailsAction.OnNumberChosen -> navigateNumberAction(action)

			is ContactDetailsAction.OnExistingContactChosen -> {
				val currentPhone = phone
				if (currentPhone != null) {
					editContact(action.contact.id, currentPhone)
				}
			}
		}
	}

	/**
	 * Branches on the size of contacts, not of list. With one number shown, that number is used
	 * even if the filter dropped it. A lone unblocked number therefore reaches Unblock with a null
	 * phoneId and yields ShowError.
	 */
	private fun dispatchNumberAction(action: ContactDetailsContract.NumberAction, list: List<ContactNumber>) {
		if (contacts.size == 1) {
			val number = contacts.first()
			navigateNumberAction(
				ContactDetailsAction.OnNumberChosen(
					action = action,
					phone = number.phone,
					phoneId = number.numberId,
				),
			)
		} else {
			navigateContactAction(action, list)
		}
	}

	/**
	 * Text and Call send an analytics event, then navigate with the own number (empty when
	 * contactInfo is null) and the chosen number.
	 */
	private fun navigateNumberAction(action: ContactDetailsAction.OnNumberChosen) {
		when (action.action) {
			ContactDetailsContract.NumberAction.Text -> {
				trackNumberEvent("number_contact_details_sms_click", action.phone)
				navigator.navigate(
					SecondPhoneRoute.ChatDetails(
						contactInfo?.phone ?: "",
						action.phone,
						null,
						"second_phone_chat_details",
					),
				)
			}

			ContactDetailsContract.NumberAction.Call -> {
				trackNumberEvent("number_contact_details_call_click", action.phone)
				navigator.navigate(
					CallRoute.OutgoingCall(
						userNumber = contactInfo?.phone ?: "",
						numberToCall = action.phone,
						requestKey = "call_outgoing_call",
					),
				)
			}

			ContactDetailsContract.NumberAction.Block -> blockNumbers(listOf(action.phone))

			ContactDetailsContract.NumberAction.Unblock -> {
				if (action.phoneId == null) {
					sendEffect(ContactDetailsEffect.ShowError())
				} else {
					unblockNumber(action.phoneId)
				}
			}
		}
	}

	private fun editContact(contactId: String?, contactNumber: String?) {
		navigator.navigate(
			SecondPhoneRoute.EditContact(
				contactId = contactId,
				contactNumber = contactNumber,
			),
		)
	}

	/**
	 * Takes the fields at call time; the mapper is built anew for each update and applied to the
	 * current state as its receiver.
	 */
	private fun updateState() {
		val currentContact = contact
		val currentPhone = phone
		val hasContacts = contacts.isNotEmpty()
		updateState { ContactDetailsStateMapper(currentContact, currentPhone, this@ContactDetailsViewModel, hasContacts)(this) }
	}

	private fun navigateContactAction(
		action: ContactDetailsContract.NumberAction,
		list: List<ContactNumber>,
	) {
		// Each contract action maps one-to-one onto the navigation argument.
		val actionArgs = when (action) {
			ContactDetailsContract.NumberAction.Text -> ContactNumberActionArgs.Text
			ContactDetailsContract.NumberAction.Call -> ContactNumberActionArgs.Call
			ContactDetailsContract.NumberAction.Block -> ContactNumberActionArgs.Block
			ContactDetailsContract.NumberAction.Unblock -> ContactNumberActionArgs.Unblock
		}
		val numbers = list.map { item ->
			ContactActionNumberArgs(
				phone = item.phone,
				phoneId = item.numberId,
			)
		}
		// The copy into ArrayList<Parcelable?> compiles only because ContactActionNumberArgs is
		// Parcelable.
		navigator.navigate(
			SecondPhoneRoute.ContactAction(
				action = actionArgs,
				numbers = ArrayList<Parcelable?>(numbers),
				requestKey = "second_phone_contact_action",
			),
		)
	}

	private fun unblockNumber(numberId: Int) {
		viewModelScope.launch(context = errorHandler) {
			isLoading = true
			updateState()
			val result = deleteNumberFromBlacklistUseCase.deleteNumberFromBlock(numberId)
			if (result is Result2.Success && result.value) {
				// Marks the number unblocked locally only after the use case reports success with
				// `true`. `blacklist` is not reloaded here; the entry is dropped from it instead.
				blacklist.removeAll { it.phoneId == numberId }
				// Rewrites only when some entry carries the id, e.g. id 7 turns ("+15550001", 7)
				// into ("+15550001", null) and leaves other entries as they are; on failure or
				// false, contacts is unchanged.
				contacts = if (contacts.any { it.numberId == numberId }) {
					contacts.map {
						if (it.numberId == numberId) {
							it.copy(numberId = null)
						} else {
							it
						}
					}
				} else {
					contacts
				}
			}
			// Loading is cleared whatever the result, so the screen leaves its loading state after
			// every completed call.
			isLoading = false
			updateState()
		}
	}
}
