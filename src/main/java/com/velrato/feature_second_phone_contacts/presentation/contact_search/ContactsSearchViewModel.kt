/*
 * Keeps the state of the contacts search bar: the typed text, whether the field is shown and which
 * contact tab is selected. reduce builds each new state by copying the current one with a single
 * change. Picking a contact and closing the search are sent as one-shot events instead of being
 * kept in state.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search

import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_second_phone_contacts.domain.SpContact
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactsSearchViewModel @Inject constructor(

) : BaseViewModel<ContactsSearchViewModel.ViewState, ContactsSearchViewModel.Action>(ViewState()) {

    val contactSelectedEvent = SingleLiveEvent<SpContact>()
    val closeSearchEvent = SingleLiveEvent<Unit>()

    companion object {}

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
