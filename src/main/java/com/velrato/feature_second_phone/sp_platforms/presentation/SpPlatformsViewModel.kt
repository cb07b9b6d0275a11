/*
 * Builds the list of platforms that the screen shows, split into a popular group and an other
 * group, each under its own title and filtered by the search text. On creation it reads the
 * current platforms, splits them into two member lists, and keeps them updated from the
 * repository's platforms flow. When the first read is empty, it shows loading and fetches. All
 * screen state changes go through dispatched actions that reduce folds into a new ViewState.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.sp_platforms.domain.FetchPlatformsUseCase
import com.velrato.feature_second_phone.sp_platforms.domain.GetPlatformsUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.platforms.domain.Platform
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpPlatformsViewModel @Inject constructor(
    val getPlatformsUseCase: GetPlatformsUseCase,
    val fetchPlatformsUseCase: FetchPlatformsUseCase,
    val navigator: SpPlatformsNavigator,
    val analyticsManager: AnalyticsManager,
    val resourceProvider: ResourceProvider
) : BaseViewModel<SpPlatformsViewModel.ViewState, MviAction>(ViewState()) {

    /**
     * Holds the platforms whose popular flag is true; partitionPlatforms replaces both lists as a
     * whole on each call.
     */
    val enabledPlatforms = ArrayList<Platform>()
    val disabledPlatforms = ArrayList<Platform>()

    init {
        // This one read both fills the lists and decides below whether a network fetch is needed.
        val platforms = getPlatformsUseCase.repository.getPlatforms()

        // Initiate local lists
        partitionPlatforms(platforms)

        // Each emission re-splits and republishes the list; the collector runs until
        // viewModelScope is cancelled.
        viewModelScope.launch {
            getPlatformsUseCase.repository.getPlatformsFlow().collect { platforms ->
                partitionPlatforms(platforms)
                publishPlatforms()
            }
        }

        // Loading is shown only when nothing was stored at start; a successful fetch is expected
        // to come back through the flow collected above.
        if (platforms.isEmpty()) loadPlatforms()
    }

    /**
     * Shows loading and fetches the platforms; also the error view's retry.
     */
    fun loadPlatforms() {
        dispatch(Action.ShowLoading)
        viewModelScope.launch {
            when (val result = fetchPlatformsUseCase.fetchPlatforms()) {
                is OperationResult.ResultSuccess -> {
                    // Platforms arrive through the platforms flow
                }
                is OperationResult.ResultNetworkError -> {
                    dispatch(Action.ShowError(resourceProvider.getString(R.string.error_network)))
                }
                is OperationResult.ResultError -> {
                    // A null error message falls back to the generic error string.
                    dispatch(Action.ShowError(result.message?: resourceProvider.getString(R.string.error_something_went_wrong)))
                }
            }
        }
    }

    /**
     * The cast assumes every dispatched action is an Action. ChangeSearchText only stores the
     * text, so the list reflects it on the next publishPlatforms call.
     */
    override fun reduce(action: MviAction): ViewState {
        action as Action
        val state = viewState
        return when(action) {
            is Action.ShowLoading -> state.copy(isLoading = true, isError = false, errorMessage = null)
            is Action.ShowError -> state.copy(isLoading = false, isError = true, errorMessage = action.message)
            is Action.ShowPlatforms -> state.copy(platforms = action.platforms, isLoading = false, isError = false, errorMessage = null)
            is Action.ChangeSearchText -> state.copy(searchText = action.text)
        }
    }

    fun publishPlatforms() {
        val searchText = (viewState).searchText
        // Matching ignores case. An empty search text matches every name, because contains with an
        // empty string is always true.
        val viewEnabledPlatforms = enabledPlatforms.filter { it.name.contains(searchText, true) }
        val viewDisabledPlatforms = disabledPlatforms.filter { it.name.contains(searchText, true) }
        val platformList = ArrayList<PlatformUI>()
        // A title is added only when its group has matches. For example, with search "al", popular
        // [Alpha, Beta] and other [Gamma], the result is [Title(list_1), Social(Alpha)].
        if (viewEnabledPlatforms.isNotEmpty()) {
            platformList.add(PlatformUI.Title(R.string.txt_sp_title_list_1))
            platformList.addAll(viewEnabledPlatforms.map { PlatformUI.Social(it) })
        }
        if (viewDisabledPlatforms.isNotEmpty()) {
            platformList.add(PlatformUI.Title(R.string.txt_sp_title_list_2))
            platformList.addAll(viewDisabledPlatforms.map { PlatformUI.Social(it) })
        }
        dispatch(Action.ShowPlatforms(platformList))
    }

    fun partitionPlatforms(platforms: List<Platform>) {
        // Clearing first makes each call replace the old contents instead of adding to them.
        enabledPlatforms.clear()
        enabledPlatforms.addAll(platforms.filter { it.isPopular })

        disabledPlatforms.clear()
        disabledPlatforms.addAll(platforms.filter { !it.isPopular })
    }

    data class ViewState(
        val platforms: List<PlatformUI> = emptyList(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorMessage: String? = null,
        val searchText: String = ""
    ) : MviViewState

    sealed class Action : MviAction {
        data object ShowLoading : Action()
        data class ShowError(val message: String): Action()
        class ShowPlatforms(val platforms: ArrayList<PlatformUI>): Action()
        class ChangeSearchText(val text: String): Action()
    }
}
