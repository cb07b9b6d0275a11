/*
 * Holds the home screen's state: the selected tab, the selected phone, and every phone with its
 * selected flag. Each action passes through dispatch to reduce, which returns a new state copied
 * from the current one. While the model lives, it watches stored phones and dispatches the
 * matching phone again so the selection and list stay current.
 */
package com.velrato.feature_second_phone.sp_home_screen

import androidx.lifecycle.viewModelScope
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel.SpHomeTab
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_second_phone.domain.GetSecondPhonesUseCase
import com.velrato.rep_second_phone.domain.SecondPhone
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpHomeScreenViewModel @Inject constructor(
    val getSecondPhonesUseCase: GetSecondPhonesUseCase,
    val navigator: SpHomeScreenNavigator
): BaseViewModel<SpHomeScreenViewModel.ViewState, SpHomeScreenViewModel.Action>(ViewState()) {

    sealed class Action: MviAction {
        class ChangeTab(val tab: SpHomeTab): Action()

        class ChangeSelectedPhone(val selectedPhone: SecondPhone): Action()

        /** The bottom bar's one-off actions for the selected phone; the tab stays as it is. */
        object StartCall: Action()
        object OpenMessages: Action()
        object OpenProtect: Action()
    }

    data class ViewState(
        val selectedTab: SpHomeTab = SpHomeTab.History,
        val selectedPhone: SecondPhone? = null,
        val allPhones: List<SecondPhoneWithSelected> = emptyList()
    ): MviViewState

    init {
        // Re-selects the current phone whenever the stored phones change
        viewModelScope.launch {
            getSecondPhonesUseCase.repository.getPhonesFlow().collect {
                // Matches on the phone field rather than the whole object, so an updated copy of
                // the selected phone replaces the old one; if nothing matches, no action is sent
                // and the state stays as it was.
                val selected = it.find { it.phone == viewState.selectedPhone?.phone }
                if (selected != null) {
                    dispatch(Action.ChangeSelectedPhone(selected))
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun reduce(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.ChangeTab -> viewState.copy(selectedTab = viewAction.tab)
            is Action.ChangeSelectedPhone -> {
                viewState.copy(
                    selectedPhone = viewAction.selectedPhone,
                    allPhones = getSecondPhonesUseCase().map { SecondPhoneWithSelected(it, it == viewAction.selectedPhone) }
                )
            }
            // With no phone selected yet there is nothing to open.
            Action.StartCall -> viewState.also { state -> state.selectedPhone?.let(navigator::navigateToCall) }
            Action.OpenMessages -> viewState.also { state -> state.selectedPhone?.let { navigator.navigateToRoute(it.phone) } }
            Action.OpenProtect -> viewState.also { state -> state.selectedPhone?.let(navigator::navigateToPhone) }
        }
    }

    fun onTabSelected(tab: SpHomeTab) {
        dispatch(Action.ChangeTab(tab))
    }
}
