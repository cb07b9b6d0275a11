/*
 * Reduces ChooseByAction into ChooseByUiState, logs analytics and navigates up through
 * RouteNavigator rather than emitting effects. The user data for analytics is read from the
 * repository at each event, not cached. The filter keeps two fields: filterDraft is edited while
 * the sheet is open and is copied into verificationFilter only on apply, so dismissing the sheet
 * leaves the applied filter as it was.
 */
package app.secondphone.choose

import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import app.user.UserProfileUseCase
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract

/**
 * ViewModel for the choose country/platform screen.
 */
internal class ChooseByViewModel(
    private val analyticsManager : AnalyticsManager,
    private val getUserDataUseCase : UserProfileUseCase,
    private val navigator : RouteNavigator
) : MviViewModel<ChooseByUiState, ChooseByAction, Any>(
    initialState = ChooseByUiState()
) {

    override fun onAction(action : ChooseByAction) {
        when(action) {
            ChooseByAction.OnScreenShown -> {
                // If the repository returns null, buildParams gives an empty map and the event
                // still fires.
                analyticsManager.logEventWithParams("choose_country_or_platform_showed", AnalyticsParams.buildParams(getUserDataUseCase.userRepository.getUserData()))
            }

            is ChooseByAction.OnTabSelected -> {
                // Only the Countries tab logs a click event; every tab updates the state.
                if(action.tab == SecondPhoneChooseByContract.Tab.Countries) {
                    analyticsManager.logEventWithParams("sp_choose_countries_clicked", AnalyticsParams.buildParams(getUserDataUseCase.userRepository.getUserData()))
                }

                updateState { copy(tab = action.tab) }
            }

            ChooseByAction.OnBackClick -> {
                navigator.navigateUp()
            }

            ChooseByAction.OnClearSearchClick -> {
                updateState { copy(searchText = "") }
            }

            // filterDraft is left as is; the next OnFilterClick reseeds it from the applied
            // filter.
            ChooseByAction.OnResetSearchAndFilter -> {
                updateState { copy(searchText = "", verificationFilter = VerificationFilterEntry.All, isSearchMode = false) }
            }

            // Because searchText is kept, entering search again shows the previous query.
            ChooseByAction.OnExitSearch -> {
                updateState { copy(isSearchMode = false) }
            }

            ChooseByAction.OnSearchClick -> {
                updateState { copy(isSearchMode = true) }
            }

            is ChooseByAction.OnSearchTextChange -> {
                updateState { copy(searchText = action.text) }
            }

            // -------------------- Filter actions --------------------

            ChooseByAction.OnFilterClick -> {
                // Reseeding the draft from the applied filter discards any draft left by a
                // dismissed sheet. For example, if the applied filter is All, the sheet reopens
                // showing All.
                updateState {
                    copy(
                        isFilterSheetVisible = true,
                        filterDraft = verificationFilter // current applied
                    )
                }
            }

            is ChooseByAction.OnFilterItemClick -> {
                updateState {
                    copy(filterDraft = action.filter)
                }
            }

            ChooseByAction.OnFilterApplyClick -> {
                // Copies the draft into the applied filter and closes the sheet in a single
                // update.
                updateState {
                    copy(
                        verificationFilter = filterDraft, // apply
                        isFilterSheetVisible = false
                    )
                }
            }

            // The draft is left behind but never applied, since opening the sheet reseeds it.
            ChooseByAction.OnFilterDismiss -> {
                updateState {
                    copy(isFilterSheetVisible = false)
                }
            }
        }
    }
}
