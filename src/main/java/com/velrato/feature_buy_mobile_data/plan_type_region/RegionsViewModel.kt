/*
 * Holds the region list for the region plan screen and narrows it by the search text kept in the
 * view state. filterRegions fills the localized name map, keeps each region whose own name or
 * localized name contains the trimmed search text (ignoring case), and dispatches the result so
 * reduce stores it. The init block runs it once, so the first state already shows every region.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region

import android.content.Context
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_buy_mobile_data.domain.GetRegionsUseCase
import com.velrato.feature_buy_mobile_data.plan_type_region.data.RegionBundleUI
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_plans.domain.BundleRegion
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class RegionsViewModel @Inject constructor(
        @ApplicationContext val appContext: Context,
        getRegionsUseCase: GetRegionsUseCase,
        val navigator: PlanSelectNavigator
) : BaseViewModel<RegionsViewModel.ViewState, RegionsViewModel.Action>(ViewState()) {

    /**
     * Read once at construction; filterRegions always filters this same list and never reloads it.
     */
    val regions = getRegionsUseCase.bundleCountriesRepository.getRegionBundles()

    // Localized region names, matched against the search text alongside each region's own name
    val flagByRegion = mutableMapOf<BundleRegion, String>()

    data class ViewState(val regions: List<RegionBundleUI> = listOf(), val searchText: String = "") : MviViewState

    sealed class Action : MviAction {
        class ChangeSearchText(val text: String) : Action()

        class ShowRegions(val regions: ArrayList<RegionBundleUI>) : Action()
    }

    init {
        filterRegions()
    }

    fun filterRegions() {
        // The map is refilled only when its size differs from the region count, so localized names
        // are looked up once. Example: 5 regions and an empty map give 5 lookups; the next call
        // sees 5 equal to 5 and skips them.
        if (flagByRegion.size != regions.size) {
            flagByRegion.apply {
                clear()
                regions.forEach { region ->
                    put(region, FlagCountryMapper.getRegionNameDefault(appContext, region.code))
                }
            }

        }
        // Trimming stops stray spaces from blocking a match, and a blank search is contained in
        // every name, so it keeps all regions.
        val searchString = viewState.searchText.trim()
        val filteredRegions = regions.filter {
            // A region with no map entry gives null here, which is not equal to true, so that
            // region can match only by its own name.
            it.name.contains(searchString, ignoreCase = true) || flagByRegion[it]?.contains(searchString, ignoreCase = true) == true
        }.map {
            RegionBundleUI.RegionUI(it)
        }
        dispatch(Action.ShowRegions(filteredRegions as ArrayList<RegionBundleUI>))
    }

    /**
     * Each action returns a copy of the current state with one field replaced, so the other field
     * keeps its value.
     */
    override fun reduce(action: Action) = with(viewState) {
        when (val viewAction = action as Action) {
            is Action.ShowRegions -> {
                copy(regions = viewAction.regions)
            }
            is Action.ChangeSearchText -> {
                copy(searchText = viewAction.text)
            }
        }
    }
}
