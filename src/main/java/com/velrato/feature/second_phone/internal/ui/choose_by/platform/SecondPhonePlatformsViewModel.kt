/*
 * Drives the platform picker: entries from the observed list use case, or from a fetch when that
 * list starts empty, are split into pinned and other groups, filtered by search text and published
 * as titled rows. Each change of entries or search text goes through rebuildRows, the only writer
 * of rows, while fetch outcomes only write loadState. A tap logs analytics, then navigates to that
 * platform's countries.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.platform

import app.analytics2.AttributionValue
import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.R
import app.locale.getIconRes
import kotlinx.coroutines.launch
import app.navigation.mapper.toPlatformArgs
import app.model3.PlatformEntry
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.common.contract.ResourceProvider
import app.country.PlatformRowUiState
import app.secondphone.choose.AnalyticsParams
import app.plans.usecase.PlanFetchAction
import app.plans.usecase.PlanListUseCase
import app.user.UserProfileUseCase
import app.ui3.MviViewModel

internal class SecondPhonePlatformsViewModel(
    private val getPlatformsUseCase: PlanListUseCase,
    private val fetchPlatformsUseCase: PlanFetchAction,
    private val analyticsManager: AnalyticsManager,
    private val getUserDataUseCase: UserProfileUseCase,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator
) : MviViewModel<UiState, PlatformsAction, Any>(
    initialState = UiState()
) {

    /**
     * Cached halves of the last published list, so rebuildRows can re-filter them on each search
     * change without refetching.
     */
    private var pinnedPlatforms: List<PlatformEntry> = emptyList()
    private var otherPlatforms: List<PlatformEntry> = emptyList()
    /**
     * Starts empty, which every name contains, so the first build shows all entries.
     */
    private var searchText: String = ""

    /**
     * The collector is launched before the empty check, so cached or later lists reach the screen
     * apart from the fetch.
     */
    init {
        viewModelScope.launch {
            getPlatformsUseCase(Unit).collect { list ->
                publishPlatforms(list)
            }
        }

        // Only fetch from the network when nothing is cached yet
        if (getPlatformsUseCase(Unit).value.isEmpty()) {
            // Set before the fetch is launched, so the state already shows loading while the fetch
            // is suspended.
            updateState { it.copy(loadState = LoadState.Loading) }

            viewModelScope.launch {
                when (val result = fetchPlatformsUseCase(Unit)) {
                    is Result2.Success -> {
                        publishPlatforms(result.value)
                        // Resets to the default, Idle, taken from a fresh UiState rather than
                        // named directly.
                        updateState { it.copy(loadState = UiState().loadState) }
                    }
                    is Result2.Failure -> {
                        updateState { it.copy(loadState = LoadState.Error(result.message)) }
                    }
                    is Result2.NetworkFailure -> {
                        // A network failure shows a local string, while Failure shows the message
                        // that came with the result.
                        updateState { s -> s.copy(loadState = LoadState.Error(resProvider.getString(R.string.err_network))) }
                    }
                }
            }
        }
    }

    /**
     * Partitions by isPopular and keeps source order in each group; every entry lands in exactly
     * one group, then rows are rebuilt.
     */
    private fun publishPlatforms(list: List<PlatformEntry>) {
        pinnedPlatforms = list.filter { it.isPopular }
        otherPlatforms = list.filter { !it.isPopular }
        rebuildRows()
    }

    override fun onAction(action: PlatformsAction) {
        when (action) {
            PlatformsAction.OnRetryClick -> {
                // Retry repeats the initial fetch and maps its outcome the same way, but runs on
                // every tap, even when entries are already cached.
                updateState { it.copy(loadState = LoadState.Loading) }
                viewModelScope.launch {
                    when (val result = fetchPlatformsUseCase(Unit)) {
                        is Result2.Success -> {
                            publishPlatforms(result.value)
                            updateState { it.copy(loadState = UiState().loadState) }
                        }
                        is Result2.Failure -> {
                            updateState { it.copy(loadState = LoadState.Error(result.message)) }
                        }
                        is Result2.NetworkFailure -> {
                            updateState { s -> s.copy(loadState = LoadState.Error(resProvider.getString(R.string.err_network))) }
                        }
                    }
                }
            }

            is PlatformsAction.OnSearchTextChanged -> {
                // Skips rebuilding when the text is unchanged, so repeated identical events don't
                // republish the same rows.
                if (searchText != action.text) {
                    searchText = action.text
                    rebuildRows()
                }
            }

            is PlatformsAction.OnPlatformClick -> {
                // Searches the unfiltered groups, so a tap resolves even for a row the search
                // hides; an unknown code returns without logging or navigating.
                val item = (pinnedPlatforms + otherPlatforms).find { it.code == action.platformCode } ?: return

                val params = mapOf(
                    "platform" to AttributionValue.StringValue(item.code)
                ) + AnalyticsParams.buildParams(getUserDataUseCase.repository.getUserData())
                // With Kotlin's map plus, a same-named key from AnalyticsParams would replace the
                // platform entry.
                analyticsManager.logEvent("sp_choose_platforms_clicked", params)

                navigator.navigate(
                    SecondPhoneRoute.CountriesForPlatform(
                        item.toPlatformArgs(),
                        "second_phone_countries_for_platform"
                    )
                )
            }
        }
    }

    private fun rebuildRows() {
        // Case-insensitive substring match: with search "ab", name "Xabc" passes, while "ACB" does
        // not.
        val pinned = pinnedPlatforms.filter { it.name.contains(searchText, ignoreCase = true) }
        val other = otherPlatforms.filter { it.name.contains(searchText, ignoreCase = true) }

        val rows = buildList {
            // A header is added only when its group has matches, so no title stands alone and a
            // search with no matches leaves the row list empty.
            if (pinned.isNotEmpty()) {
                add(ListItem.Title(R.string.Choose_country___Pinned))
                pinned.forEach { add(ListItem.Platform(it.toPlatformRowState())) }
            }
            if (other.isNotEmpty()) {
                add(ListItem.Title(R.string.Choose_country___Other_countries))
                other.forEach { add(ListItem.Platform(it.toPlatformRowState())) }
            }
        }

        // Replaces only rows; loadState stays as the fetch paths set it.
        updateState { it.copy(rows = rows) }
    }

    private fun PlatformEntry.toPlatformRowState() = PlatformRowUiState(
        code = code,
        name = name,
        iconRes = getIconRes()
    )
}
