/*
 * Keeps the state of the contacts search bar: the typed text, whether the field is shown and which
 * contact tab is selected. reduce builds each new state by copying the current one with a single
 * change. Picking a contact and closing the search are sent as one-shot events instead of being
 * kept in state; a picked contact goes back as the result of the route that opened the search.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search

import androidx.lifecycle.SavedStateHandle
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.args.SpContactArgs
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_second_phone_contacts.domain.SpContact
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactsSearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val navigator: RouteNavigator,
    private val resultStore: RouteResultStore,
) : BaseViewModel<ContactsSearchViewModel.ViewState, ContactsSearchViewModel.Action>(ViewState()) {

    val contactSelectedEvent = SingleLiveEvent<SpContact>()
    val closeSearchEvent = SingleLiveEvent<Unit>()

    companion object {}

    /**
     * Opened by SecondPhoneRoute.ContactsSearch, the search closes and the picked contact goes back
     * under the route's request key (contact details waits for it as "contact_details_contacts_search").
     */
    fun returnContact(contact: SpContact) {
        val route = savedStateHandle.get<Route>("esim_route") ?: return
        navigator.navigateUp()
        resultStore.saveResult(route, SpContactArgs(contact.id, contact.name, contact.phones, contact.isAppContact))
    }

    /** The back icon leaves the search without a contact. */
    fun closeSearch() {
        navigator.navigateUp()
    }

    data class ViewState(
        val searchText: String = "",
        val isSearchVisible: Boolean = false,
        val contactTab : Int = 0,
    ) : MviViewState

    sealed class Action : MviAction {
        class ChangeSearchText(val text : String) : Action()
        class ContactTabChangedAction(val tabIndex : Int) : Action()
        object ShowSearchField : Action()
        object HideSearchField : Action()
    }

    override fun reduce(action: Action): ViewState {
        return when (action) {
            is Action.ChangeSearchText -> viewState.copy(searchText = action.text)
            is Action.ContactTabChangedAction -> viewState.copy(contactTab = action.tabIndex)
            is Action.ShowSearchField -> viewState.copy(isSearchVisible = true, searchText = "")
            is Action.HideSearchField -> viewState.copy(isSearchVisible = false, searchText = "")
        }
    }
}
