/*
 * State of the second-phone header, shared at activity scope by the header and the screens under
 * it. The header's buttons pick one section (call history, dialer or contacts); the contacts
 * section shows the search field and asks for the contacts permission until it is granted. The
 * home screen reports its tab, the arrow of its phone selector and the picked phone, which is
 * handed on to every observer of phonesState. Actions that another screen has to carry out are
 * passed on through additionalAction.
 */
package com.velrato.feature_second_phone_header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_second_phone.domain.SecondPhone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HeaderPhoneViewModel @Inject constructor() :
    BaseViewModel<HeaderPhoneViewModel.ViewState, HeaderPhoneViewModel.Action>(ViewState()) {

    enum class SpHomeTab { Home, History, Settings }

    enum class Event { RequestContact }

    /** One event sent to the header; [key] tells which. */
    class EventData(val key: Event)

    sealed class Action : MviAction {
        object BackPressed : Action()
        object CallsClicked : Action()
        object DialerClicked : Action()
        object ContactsClicked : Action()
        object ClearSearchText : Action()
        object AccessGranted : Action()
        class ChangeSearchText(val text: String) : Action()
        class SpHomeTabChanged(val tab: SpHomeTab) : Action()
        class RotateArrowAction(val isRotated: Boolean) : Action()
        class SpPhoneSelected(val phone: SecondPhone, val phones: List<SecondPhone>) : Action()

        /** Actions that the home screen carries out; the header only passes them on. */
        sealed class AdditionalAction : Action() {
            class EditPhoneName(val phone: SecondPhone) : AdditionalAction()
            class ChangeAlias(
                val phone: SecondPhone,
                val bindToNumberMode: Boolean,
                val phonesWithoutPrefix: List<String>,
            ) : AdditionalAction()
            object HiddenTabClicked : AdditionalAction()
        }
    }

    data class ViewState(
        val selectedTab: SpHomeTab = SpHomeTab.Home,
        val isSelectedCall: Boolean = false,
        val isSelectedDialer: Boolean = false,
        val isSelectedContacts: Boolean = false,
        val isAccessGranted: Boolean = false,
        val searchText: String = "",
        val isArrowRotated: Boolean = false,
    ) : MviViewState {
        val isBackButtonVisible: Boolean get() = isSelectedCall || isSelectedDialer || isSelectedContacts
        val isSearchGroupVisible: Boolean get() = isSelectedContacts
        val isClearButtonVisible: Boolean get() = isSelectedContacts && searchText.isNotEmpty()
        // The section buttons belong to the Home tab only.
        val isHistoryVisible: Boolean get() = selectedTab == SpHomeTab.Home
        val isDialerVisible: Boolean get() = selectedTab == SpHomeTab.Home
        val isContactsVisible: Boolean get() = selectedTab == SpHomeTab.Home
    }

    /** The picked phone and the list it was picked from. */
    data class State(val selectedPhone: SecondPhone, val phones: List<SecondPhone>)

    val events = SingleLiveEvent<EventData>()

    private val mutablePhonesState = MutableLiveData<State>()
    val phonesState: LiveData<State> = mutablePhonesState

    val additionalAction = SingleLiveEvent<Action.AdditionalAction>()

    override fun reduce(viewAction: Action): ViewState = when (viewAction) {
        Action.BackPressed -> viewState.copy(
            isSelectedCall = false, isSelectedDialer = false, isSelectedContacts = false, searchText = ""
        )
        Action.CallsClicked -> viewState.copy(isSelectedCall = true, isSelectedDialer = false, isSelectedContacts = false)
        Action.DialerClicked -> viewState.copy(isSelectedCall = false, isSelectedDialer = true, isSelectedContacts = false)
        Action.ContactsClicked -> {
            if (!viewState.isAccessGranted) events.value = EventData(Event.RequestContact)
            viewState.copy(isSelectedCall = false, isSelectedDialer = false, isSelectedContacts = true)
        }
        Action.AccessGranted -> viewState.copy(isAccessGranted = true)
        Action.ClearSearchText -> viewState.copy(searchText = "")
        is Action.ChangeSearchText -> viewState.copy(searchText = viewAction.text)
        is Action.SpHomeTabChanged -> viewState.copy(selectedTab = viewAction.tab)
        is Action.RotateArrowAction -> viewState.copy(isArrowRotated = viewAction.isRotated)
        is Action.SpPhoneSelected -> {
            mutablePhonesState.value = State(viewAction.phone, viewAction.phones)
            viewState
        }
        is Action.AdditionalAction -> {
            additionalAction.value = viewAction
            viewState
        }
    }
}
