/*
 * Shows a searchable list of phone-code states. On creation it logs an analytics event, subscribes
 * to the repository's state stream and, if nothing is cached yet, starts a fetch. Fetched data
 * reaches the screen through that stream, not through the fetch result. Each emission replaces the
 * cached list and reruns the search filter, which dispatches ShowStates. Fetch failures dispatch
 * ShowError.
 */
package com.velrato.feature_second_phone.sp_states.presentation

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_states.data.SingleCodeStateUIEntity
import com.velrato.feature_second_phone.sp_states.domain.FetchSPStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetSpStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.SetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.domain.toUiEntities
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
@HiltViewModel
internal class SecondPhoneStatesViewModel @Inject constructor(
    private val getSpStatesUseCase: GetSpStatesUseCase,
    private val fetchSPStatesUseCase: FetchSPStatesUseCase,
    val setStateFilterUseCase: SetStateFilterUseCase,
    val navigator: SecondPhoneStatesNavigator,
    analyticsManager: AnalyticsManager
) : BaseViewModel<SecondPhoneStatesViewModel.ViewState, SecondPhoneStatesViewModel.Action>(ViewState()) {

    /**
     * Unfiltered copy of the latest repository emission; the filter always reads from it, so the
     * view state only ever holds a filtered snapshot.
     */
    private val states = mutableListOf<SingleCodeStateUIEntity>()

    init {
        analyticsManager.logEventWithoutParams("phone_states_show")
        viewModelScope.launch {
            getSpStatesUseCase.repository.getStatesFlow().collect {
                states.clear()
                states.addAll(it.toUiEntities())

                filterStates()
            }
        }

        // Loading is shown only if the collector above has not already filled the cache by this
        // point.
        if (states.isEmpty()) {
            dispatch(Action.ShowLoading)
            viewModelScope.launch {
                loadData()
            }
        }
    }

    /**
     * ShowStates clears both loading and error flags, and ShowLoading clears a previous error, so
     * the screen shows at most one of list, spinner or error.
     */
    override fun reduce(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.ChangeSearchText -> viewState.copy(searchText = viewAction.text)
            is Action.ShowStates -> viewState.copy(states = viewAction.states, isLoading = false, isError = false)
            is Action.ShowError -> viewState.copy(isError = true, isLoading = false)
            is Action.ShowLoading -> viewState.copy(isLoading = true, isError = false)
        }
    }

    fun filterStates() {
        val list = mutableListOf<SingleCodeStateUIEntity>()
        // A state matches if its numeric code contains the text, or its name or short name
        // contains it ignoring case. For example, "1" matches code 12. Empty text matches every
        // state.
        viewState.searchText.let { searchText ->
            states.forEach {
                if (it.phoneCode.toString().contains(searchText) ||
                    it.stateName.contains(searchText, ignoreCase = true) ||
                    it.stateShortName.contains(searchText, ignoreCase = true)) {
                    list.add(it)
                }
            }
        }

        // Copying into a new ArrayList keeps the dispatched state from sharing the local working
        // list.
        dispatch(Action.ShowStates(ArrayList(list)))
    }

    private suspend fun loadData() {
        // Success needs no action here because the new data arrives through the getStatesFlow
        // collector.
        when (fetchSPStatesUseCase.fetchSPStates()) {
            is OperationResult.ResultSuccess -> { }
            is OperationResult.ResultError -> {
                dispatch(Action.ShowError)
            }
            is OperationResult.ResultNetworkError -> {
                dispatch(Action.ShowError)
            }
        }
    }

    sealed class Action : MviAction {
        class ShowStates(val states: ArrayList<SingleCodeStateUIEntity>) : Action()

        class ChangeSearchText(val text: String) : Action()

        object ShowLoading : Action()

        object ShowError : Action()
    }

    data class ViewState(
        val states: List<SingleCodeStateUIEntity> = emptyList(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val searchText: String = ""
    ) : MviViewState
}
