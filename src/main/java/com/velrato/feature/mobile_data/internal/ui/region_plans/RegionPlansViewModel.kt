/*
 * Loads one region's plans and combines them with a bonus offer to build a PlanListUiState.
 * Loading starts only on the first OnArgsReceived. From init, the view model also observes the
 * bonus offer. Both paths feed emitPlans through shared fields, so the plan list is rebuilt
 * whenever either the plans or the offer change, in whichever order they arrive. Click actions
 * look up plans in the loaded list and navigate through RouteNavigator. Load failures clear the
 * loading flag and show a popup instead of plans.
 */
package com.velrato.feature.mobile_data.internal.ui.region_plans

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AttributionValue
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.analytics.customerio.ProductType
import com.velrato.core.domain.entry.BonusTrigger
import com.velrato.core.domain.usecase.GetRegionPlansUseCase
import com.velrato.core.domain.usecase.bonus.ObserveBonusOfferUseCase
import com.velrato.core.navigation.args.CrossSellArgs
import com.velrato.feature.mobile_data.R
import app.crosssell2.CrossSellAnalytics
import app.crosssell2.PlanDetailsFactory
import customerio.CustomerIoEvent
import analytics.events.ResultCallback
import app.locale.FlagResources
import kotlinx.coroutines.launch
import app.model3.BonusOfferEntry
import app.model3.EsimBundleEntry
import app.model3.Result2
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import popup.createPopup
import app.talnenix.PlanListUiState
import app.common.contract.ResourceProvider
import tracking.logEvent

internal class RegionPlansViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val getRegionPlansUseCase: GetRegionPlansUseCase,
    private val analyticsManager: AnalyticsManager,
    private val customerIoManager: ResultCallback,
    private val observeBonusOfferUseCase: ObserveBonusOfferUseCase,
    private val navigator: RouteNavigator
) : MviViewModel<PlanListUiState, RegionPlansAction, Any>(PlanListUiState()) {

    /**
     * Overwritten on every OnArgsReceived, including repeated ones, and read later when building
     * the plan-details route.
     */
    private var crossSellArgs: CrossSellArgs? = null
    /**
     * Stays empty until a successful load, so emitPlans yields an empty plan list and clicks find
     * nothing.
     */
    private var regions: List<EsimBundleEntry> = emptyList()
    private var argsReceived = false
    /**
     * Latest emitted bonus offer, which is null until the first emission; it is passed to every
     * toPlanListModel call.
     */
    private var currentRegion: BonusOfferEntry? = null

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope. An offer emitted before the plans load produces
            // an empty list, and it is applied again when the load's own emitPlans runs.
            observeBonusOfferUseCase.observeBonusOffer(BonusTrigger.MobileData).collect {
                currentRegion = it
                emitPlans()
            }
        }
    }

    /**
     * Rebuilds the whole plans list from the current fields rather than patching it, so calling it
     * repeatedly is harmless.
     */
    private fun emitPlans() {
        updateState { state ->
            state.copy(
                plans = regions.map {
                    it.toPlanListModel(currentRegion, resourceProvider)
                }
            )
        }
    }

    override fun handleAction(action: RegionPlansAction) {
        when (action) {
            is RegionPlansAction.OnArgsReceived -> {
                val (regionId, regionName, crossSell) = action
                // Assigned before the guard so that later deliveries still update the arguments
                // used by OnPlanClick.
                crossSellArgs = crossSell
                // Plans are loaded only once, on the first delivery of the arguments.
                if (argsReceived) return
                argsReceived = true
                // Because these calls come after the guard, the analytics events fire once per
                // view model, not once per delivery.
                CrossSellAnalytics.reportCrossSellClick(analyticsManager, savedStateHandle, crossSell)
                logEvent("region", AttributionValue.Text(regionName), analyticsManager, "choose_data_plan_show_regional")
                customerIoManager.accept(CustomerIoEvent.OffersViewed(ProductType.MobileData, regionName))
                updateState { it.copy(title = regionName) }
                viewModelScope.launch {
                    updateState { state ->
                        state.copy(isLoading = true)
                    }
                    when (val result = getRegionPlansUseCase.loadRegionPlans(regionId)) {
                        is Result2.Success -> {
                            val zones = result.value
                            // Only the first zone is used. The name is null when the list is empty
                            // or that zone has no isoName2.
                            val isoName = zones.firstOrNull()?.isoName2?.let {
                                FlagResources.getCountryName(resourceProvider, it)
                            }
                            // Stored before emitPlans so that the mapping sees the new list.
                            regions = zones
                            updateState { it.copy(countryIsoName = isoName, regionName = regionName, isLoading = false) }
                            emitPlans()
                        }
                        is Result2.Failure -> {
                            updateState { it.copy(isLoading = false) }
                            navigator.navigate(
                                createPopup(
                                    title = result.message ?: resourceProvider.getString(R.string.generic_error),
                                    negative = null
                                )
                            )
                        }
                        is Result2.NetworkFailure -> {
                            updateState { it.copy(isLoading = false) }
                            navigator.navigate(createPopup(
                                title = resourceProvider.getString(R.string.network_error_no_connection),
                                negative = null
                            ))
                        }
                    }
                }
            }
            is RegionPlansAction.OnPlanClick -> {
                val id = action.id
                // Takes the first plan whose paymentCode equals the clicked id; if none matches,
                // for example before loading finishes, the click is ignored.
                val talneNixEntry = regions.find { it.paymentCode == id } ?: return
                // Passes the most recent cross-sell arguments, so they reflect the last
                // OnArgsReceived.
                val route = PlanDetailsFactory.buildPlanDetailsWithDefaults(talneNixEntry, crossSellArgs, 4)
                navigator.navigate(route)
            }
            is RegionPlansAction.OnCoverageClick -> {
                val id = action.id
                val talneNixEntry = regions.find { it.paymentCode == id } ?: return
                // Navigates to the countries covered by the matched plan.
                val route = PlanDetailsFactory.toSupportedCountriesRoute(talneNixEntry.countries, false)
                navigator.navigate(route)
            }
            is RegionPlansAction.OnBackClick -> navigator.navigateUp()
        }
    }
}
