/*
 * Builds the edit and details view models from AppBindings with the route packed into a
 * SavedStateHandle through toBundle. Both analytics and RouteNavigator are proxies of one
 * EdgeRecorder, so navigation calls and analytics events land in the same calls list in order.
 * Saves and loads go through the shared contactsRepositoryImpl and may finish after the action
 * returns, so the test polls with settle before reading its uiState or the screen state. The first
 * test saves a new contact, then reopens it by id to edit it; the second taps call on a contact's
 * details and inspects the logged event's parameters.
 */
package jobs

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AttributionValue
import app.nav.result.RouteNavigator
import app.navigation.toBundle
import app.usecase.ContactByIdUseCase
import app.usecase.ContactByNameUseCase
import app.usecase.SaveContactUseCase
import app.usecase.SaveContactsUseCase
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.SecondPhoneArgs
import com.velrato.feature_second_phone_contacts.domain.AddBlockedNumbersUseCase
import com.velrato.feature_second_phone_contacts.domain.BlacklistNetworkService
import com.velrato.feature_second_phone_contacts.domain.BlacklistNumber
import com.velrato.feature_second_phone_contacts.domain.DeleteNumberFromBlacklistUseCase
import com.velrato.feature_second_phone_contacts.domain.GetBlockedNumbersUseCase
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Contacts: a new contact keeps the route's number and drops a blank one on save; editing it from its details updates it in place and closes the details too; calling a contact's number logs its country. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditContactTest {

    /**
     * Polls every 20 ms until done() holds or 5 s pass; it does not fail on timeout, and the
     * assertions that follow catch a state that never arrived.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun aNewContactIsSavedAndEditingItUpdatesItInPlace() {
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // As the route host hands it: the route in the fragment's arguments, the handle's defaults.
        fun screen(route: SecondPhoneRoute.EditContact) = with(app) {
            // Each call builds a new view model, but all of them share the one contacts
            // repository.
            EditContactViewModel(SavedStateHandle.createHandle(null, route.toBundle()), ContactByNameUseCase(contactsRepositoryImpl),
                SaveContactsUseCase(contactsRepositoryImpl), SaveContactUseCase(contactsRepositoryImpl), deleteAppContactUseCase2,
                appResourceProvider, navigatorImpl)
        }
        // The repository's contact list, read by both the creating and the editing screen.
        val contacts = app.contactsRepositoryImpl.uiState

        // No contact id, so this creates a contact with the route's number in its first phone row.
        val added = screen(SecondPhoneRoute.EditContact(null, "12025550143"))
        assertEquals(listOf("12025550143"), added.currentState.phones.map { it.number })
        added.handleAction(EditContactAction.OnFirstNameChange("ada"))
        added.handleAction(EditContactAction.OnLastNameChange("Lovelace"))
        // Initials are the uppercased first letters: "ada" and "Lovelace" give "AL".
        assertEquals("AL", added.currentState.initials)
        // Adds an empty phone row that the save has to drop; the saved contact ends up with only
        // the route's number.
        added.handleAction(EditContactAction.OnAddPhoneClick)
        // Save is tapped twice, yet only one contact and one navigateUp are recorded.
        added.handleAction(EditContactAction.OnSaveClick)
        added.handleAction(EditContactAction.OnSaveClick)
        settle { contacts.value.isNotEmpty() }
        val saved = contacts.value.single()
        assertEquals(listOf("ada", "Lovelace", listOf("12025550143")), listOf(saved.getFirstName(), saved.getLastName(), saved.phones))
        // The only recorded call is navigateUp, so saving logged no analytics event either, since
        // both proxies share this recorder.
        assertEquals(listOf("navigateUp"), edges.calls.map { it.first })

        // Reopens the saved contact by id with a further number and closesContactDetails set; the
        // stored data loads in the background, so the test waits until the stored phone and the
        // route's phone are both present.
        val edited = screen(SecondPhoneRoute.EditContact(saved.id, "447700900123", closesContactDetails = true))
        settle { edited.currentState.phones.size == 2 }
        assertEquals("ada", edited.currentState.firstName)
        edited.handleAction(EditContactAction.OnLastNameChange("King"))
        edited.handleAction(EditContactAction.OnSaveClick)
        settle { contacts.value.singleOrNull()?.getLastName() == "King" }
        // Same id and a single contact, so the edit replaced the entry in place; the stored number
        // stays first and the route's number follows.
        assertEquals(listOf(saved.id, "King", listOf("12025550143", "447700900123")), contacts.value.single().let { listOf(it.id, it.getLastName(), it.phones) })
        // With closesContactDetails set, the last navigation pops up to ContactDetails, passed as
        // the class in the first argument.
        assertEquals(listOf("popUpTo", SecondPhoneRoute.ContactDetails::class), edges.calls.last().let { listOf(it.first, it.second[0]) })
    }

    @Test
    fun callingAContactsNumberLogsItsCountry() {
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Network calls for the blocked-numbers feature return nothing, so they add no state or
        // events.
        val blacklist = object : BlacklistNetworkService {
            override suspend fun deleteNumberFromBlackList(phoneId: Int) = false
            override suspend fun addNumbersToBlacklist(phoneNumbers: List<String>) = emptyList<BlacklistNumber>()
            override suspend fun requestBlockedNumbers() = emptyList<BlacklistNumber>()
        }
        val number = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        // The contact's number here differs from the second phone's own number in number.
        val route = SecondPhoneRoute.ContactDetails(number, null, "442079460958", "second_phone_contact_details")
        val screen = with(app) {
            ContactDetailsViewModel(SavedStateHandle.createHandle(null, route.toBundle()), ContactByIdUseCase(contactsRepositoryImpl),
                ContactByNameUseCase(contactsRepositoryImpl), analyticsTracker, GetBlockedNumbersUseCase(blacklist),
                AddBlockedNumbersUseCase(blacklist), DeleteNumberFromBlacklistUseCase(blacklist), navigatorImpl)
        }
        screen.onAction(ContactDetailsAction.OnCallClick)
        // Finds the analytics call whose first argument is the call-click event name; its second
        // argument is the parameter map.
        val click = edges.calls.map { it.second }.single { it.firstOrNull() == "number_contact_details_call_click" }
        // geo_code_to is expected to be "GB" for the called number "442079460958", as an
        // AttributionValue.StringValue.
        assertEquals(AttributionValue.StringValue("GB"), (click[1] as Map<*, *>)["geo_code_to"])
    }
}
