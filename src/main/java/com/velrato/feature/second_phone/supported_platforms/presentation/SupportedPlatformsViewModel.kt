/*
 * Keeps the supported-platforms list and the search query in an MVI view state, and builds the
 * visible list by filtering on names. SetPlatforms stores the full list and ChangeSearchText
 * stores the query, but neither one refilters. filterPlatforms reads both from the current state
 * and dispatches UpdatePlatforms with the matching platforms, so call it after either value
 * changes.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.platforms.domain.Platform
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SupportedPlatformsViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel<SupportedPlatformsViewModel.ViewState, SupportedPlatformsViewModel.Action>(
    ViewState()
) {

    sealed class Action : MviAction {
        class UpdatePlatforms(val platforms: ArrayList<Platform>) : Action()
        class SetPlatforms(val platforms: List<Platform>) : Action()
        class ChangeSearchText(val text: String) : Action()
        class SetSearchMode(val inSearchMode: Boolean) : Action()
    }

    data class ViewState(
        val allPlatforms: List<Platform> = listOf(),
        val platforms: List<Platform> = listOf(),
        val searchText: String = "",
        val inSearchMode: Boolean = false,
    ) : MviViewState

    /**
     * Each action replaces exactly one field and leaves the rest as they were, so after
     * SetPlatforms the visible list stays stale until filterPlatforms runs.
     */
    override fun reduce(viewAction: Action): ViewState {
        return when(viewAction) {
            is Action.UpdatePlatforms -> viewState.copy(platforms = viewAction.platforms)
            is Action.SetPlatforms -> viewState.copy(allPlatforms = viewAction.platforms)
            is Action.ChangeSearchText -> viewState.copy(searchText = viewAction.text)
            is Action.SetSearchMode -> viewState.copy(inSearchMode = viewAction.inSearchMode)
        }
    }

    fun filterPlatforms() {
        val currentState = viewState
        val filteredPlatformsArray = arrayListOf<Platform>()
        currentState.allPlatforms.forEach {
            // The match is a case-insensitive substring test: the query "al" keeps both "Alpha"
            // and "Royal". When the query is empty, every name matches.
            if (it.name.contains(currentState.searchText, ignoreCase = true)) {
                filteredPlatformsArray.add(it)
            }
        }
        dispatch(Action.UpdatePlatforms(filteredPlatformsArray))
    }

}
