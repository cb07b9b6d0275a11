/*
 * Drives the global data plans screen: it gets the bundle list from a cache or a network load,
 * turns it into section titles and plan cards, and handles each ElleDorAction. The plans and
 * bonusOffer fields hold the shared state, and each assignment to either is followed by
 * buildItems, which rebuilds the whole item list in UiState. Loading status and load errors live
 * in UiState, while failures when opening a plan are sent as one-off ElleDorEvent effects.
 * Navigation to plan details, coverage and popups goes through RouteNavigator.
 */
package com.velrato.feature.mobile_data.internal.ui.global_plans

import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import app.usecase.BundleListUseCase
import app.usecase.GetBundlesUseCase
import app.usecase.invoke
import com.velrato.core.analytics.customerio.ProductType
import com.velrato.core.domain.entry.BonusTrigger
import com.velrato.core.domain.usecase.GetRegionPlansUseCase
import com.velrato.core.domain.usecase.bonus.ObserveBonusOfferUseCase
import com.velrato.feature.mobile_data.R
import components.BonusOfferBadgeState
import app.model3.BonusOfferEntry
import app.model3.BundleGlobal
import app.model3.Result2
import kotlinx.coroutines.launch
import mappers.buildPlanDetailsWithDefaults
import mappers.toDiscountLabel
import mappers.toSupportedCountriesRoute
import app.nav.result.RouteNavigator
import popup.createPopup
import app.common.contract.ResourceProvider
import app.crypto.GlobalPlanCardUi
import state.LoadingStatus
import state.UiState
import app.locale.formatCurrency
import app.locale.formatDataAmount
import app.locale.formatInt
import app.locale.formatUpToTwo
import app.locale.FlagResources
import app.ui3.MviViewModel

internal class ElleDorViewModel(
    private val loadGlobalBundlesUseCase: GetBundlesUseCase,
    getGlobalBundlesUseCase: BundleListUseCase,
    private val getRegionPlansUseCase: GetRegionPlansUseCase,
    private val observeBonusOfferUseCase: ObserveBonusOfferUseCase,
    private val resourceProvider: ResourceProvider,
    private val customerIoManager: ResultCallback,
    private val navigator: RouteNavigator
) : MviViewModel<UiState, ElleDorAction, ElleDorEvent>(UiState()) {
    /**
     * Current bundle list, read by buildItems and by the click handlers to resolve ids; it is
     * replaced only by the cache read in init or by a successful non-empty load.
     */
    var plans = emptyList<BundleGlobal>()
    /**
     * Latest value from the bonus offer flow, null until the flow emits; it decides each card's
     * badge and discount label.
     */
    var bonusOffer: BonusOfferEntry? = null

    init {
        // A non-empty cache skips the network load and shows items at once; an empty one starts in
        // Loading and fetches.
        val cached = getGlobalBundlesUseCase()
        if (cached.isEmpty()) {
            updateState {
                it.copy(status = LoadingStatus.Loading)
            }
            viewModelScope.launch {
                loadData()
            }
        } else {
            plans = cached
            updateState {
                it.copy(status = LoadingStatus.Success)
            }
            buildItems()
        }
        // Sent once per ViewModel creation, whichever branch above ran.
        customerIoManager.track(AnalyticsEvent.OffersViewed(ProductType.MobileData, "global"))

        viewModelScope.launch {
            // Each emitted offer rebuilds all items so badges and discount labels follow it; while
            // plans is still empty this yields an empty list.
            observeBonusOfferUseCase.observeBonusOffer(BonusTrigger.MobileData).collect { offer ->
                bonusOffer = offer
                buildItems()
            }
        }
    }

    private suspend fun loadData() {
        // Every outcome ends in a status update, and an empty successful result is treated as an
        // error, so a load never reaches Success with no plans.
        when (val result = loadGlobalBundlesUseCase.bundlesRepository.loadBundles()) {
            is Result2.Success -> {
                if (result.value.isEmpty()) {
                    updateState {
                        it.copy(status = LoadingStatus.Error(resourceProvider.getString(R.string.error_general)))
                    }
                    return
                }
                plans = result.value
                updateState {
                    it.copy(status = LoadingStatus.Success)
                }
                buildItems()
            }

            is Result2.Failure -> updateState {
                it.copy(
                    status = LoadingStatus.Error(result.message ?: resourceProvider.getString(R.string.error_general))
                )
            }

            Result2.NetworkFailure -> updateState {
                it.copy(
                    status = LoadingStatus.Error(resourceProvider.getString(R.string.error_no_internet))
                )
            }
        }
    }

    override fun onAction(action: ElleDorAction) {
        when (action) {
            is ElleDorAction.OnPlanClick -> {
                // Ids not found in plans are ignored without feedback.
                val plan = plans.find { it.id == action.id } ?: return
                viewModelScope.launch {
                    // isLoading is a flag separate from status, so the list's Success status is
                    // untouched while region plans load.
                    updateState {
                        it.copy(isLoading = true)
                    }
                    when (val plansResult = getRegionPlansUseCase.loadRegionPlans(plan.id)) {
                        is Result2.Failure -> {
                            sendEffect(ElleDorEvent.ShowError(plansResult.message ?: resourceProvider.getString(R.string.error_general)))
                        }
                        Result2.NetworkFailure ->
                            sendEffect(ElleDorEvent.ShowError(resourceProvider.getString(R.string.error_no_internet)))

                        is Result2.Success -> {
                            // Only the first returned plan builds the details route; an empty list
                            // sends an error effect instead.
                            val firstPlan = plansResult.value.firstOrNull()
                            firstPlan?.let {
                                navigator.navigate(buildPlanDetailsWithDefaults(firstPlan))
                            } ?: sendEffect(ElleDorEvent.ShowError("Empty Bundle"))
                        }
                    }
                    // Runs after every result branch, errors included, so the loading flag is
                    // cleared either way.
                    updateState {
                        it.copy(isLoading = false)
                    }
                }
            }

            is ElleDorAction.OnCoverageClick -> {
                val plan = plans.find { it.id == action.id } ?: return
                // Passes the plan's coverage and worldwide flag to build the supported-countries
                // route.
                navigator.navigate(toSupportedCountriesRoute(plan.coverage, plan.worldwide))
            }
            ElleDorAction.OnRetryClick ->
                {
                    // Status goes back to Loading before the reload, replacing the error state
                    // while fetching.
                    updateState {
                        it.copy(status = LoadingStatus.Loading)
                    }
                    viewModelScope.launch {
                        loadData()
                    }
                }
            is ElleDorAction.OnShowErrorPopup ->
                navigator.navigate(createPopup(message = action.message))
        }
    }

    /**
     * Rebuilds the full list from plans and the current bonusOffer; a group with no plans gets no
     * title. Example: A (worldwide), B (5 countries), C (2 countries) yield worldwide title, A,
     * country title, C, B.
     */
    private fun buildItems() {
        // Split plans into worldwide and country-specific
        val worldwide = plans.filter { it.worldwide }
        val countries = plans.filter { !it.worldwide }

        // Sort country plans by number of countries
        val sortedCountries =
            countries.sortedWith(compareBy { it.countriesCount })

        // Worldwide plans keep their order from plans; sortedWith is stable, so country plans with
        // equal countriesCount also keep it.
        val items = buildList<ElleDorItem> {
            if (worldwide.isNotEmpty()) {
                add(
                    ElleDorItem.SectionTitle(
                        text = resourceProvider.getString(R.string.global_plans_worldwide_access)
                    )
                )
                addAll(worldwide.map { it.toPlanCard() })
            }

            if (sortedCountries.isNotEmpty()) {
                add(
                    ElleDorItem.SectionTitle(
                        text = resourceProvider.getString(R.string.negotiation_plan_access)
                    )
                )
                addAll(sortedCountries.map { it.toPlanCard() })
            }
        }
        updateState {
            it.copy(items = items)
        }
    }

    private fun BundleGlobal.toPlanCard(): ElleDorItem.PlanCard {
        val planCurrency = currency
        val planMinPrice = minPrice
        val countries = countriesCount
        // Case-insensitive, so GLOBAL or Global also match.
        val isWholeWorld = code.equals("global", true)

        val isWorldwidePlan = this.worldwide
        // Region label for worldwide and global plans
        val regionName = when {
            // isWorldwidePlan is checked first, so a worldwide plan with code global gets this
            // label; plans that match neither get no region name.
            isWorldwidePlan -> resourceProvider.getString(R.string.global_regional_plan_name)
            isWholeWorld -> resourceProvider.getString(R.string.global_world_regional_plan_name)
            else -> null
        }

        val durationValue: String
        val dataValue: String

        // Worldwide cards show a fixed 365 duration and unlimited data instead of the plan's size
        // and duration values.
        if (isWorldwidePlan) {
            durationValue = "365"
            dataValue = resourceProvider.getString(R.string.sms_unlimited)
        } else {
            // Sizes of 1000 or more are divided by 1000 first: minSize 1500 becomes
            // formatUpToTwo(1.5), while 500 stays 500; maxSize is formatted separately by
            // formatDataAmount.
            val dataFormatted = if (minSize >= 1000) {
                formatUpToTwo(minSize / 1000.0)
            } else {
                minSize.toString()
            }

            // Joins the formatted minimum and maximum through plan_amount_builder, then uppercases
            // the result.
            dataValue = resourceProvider.getFormattedString(
                R.string.plan_amount_builder,
                dataFormatted,
                formatDataAmount(maxSize, resourceProvider)
            ).uppercase()

            // Same builder, with minDuration and maxDuration as plain numbers.
            durationValue = resourceProvider.getFormattedString(
                R.string.plan_amount_builder,
                minDuration.toString(),
                maxDuration.toString()
            )
        }

        // Worldwide and country plans use different price format resources; both get the minimum
        // price formatted in the plan's currency.
        val priceFormatted = resourceProvider.getFormattedString(
            if (isWorldwidePlan) R.string.plan_offer_price_common_two_args else R.string.plan_offer_price_usd_single_arg,
            formatCurrency(planMinPrice, planCurrency)
        ).uppercase()

        val regionCode = code

        // Calculate if this plan meets the bonus offer trigger
        val isBonusTriggered = bonusOffer?.takeIf { 
            // Included only when an offer exists and meetsMinAmount accepts this plan's minimum
            // price and currency; otherwise null, and no badge is shown.
            it.meetsMinAmount(planMinPrice, planCurrency) 
        }?.let { BonusOfferBadgeState.Included }

        // Calculate the discount label using shared mapper
        val discountLabel = toDiscountLabel(
            offer = bonusOffer,
            badgeState = isBonusTriggered
        )

        // Flag and title come from the region code, the countries count feeds both the numeric
        // subtitle and its plural suffix, and the formatted price goes into bonusOfferLabel.
        return ElleDorItem.PlanCard(
            GlobalPlanCardUi(
                id = this.id,
                flagRes = FlagResources.getFlagForRegion(regionCode),
                title = FlagResources.getRegionName(resourceProvider, regionCode, countries),
                regionName = regionName,
                dataLabel = dataValue,
                durationLabel = durationValue,
                subtitle = formatInt(countries),
                subtitleSuffix = resourceProvider.getQuantityString(
                    R.plurals.countries_plural, countries
                ).uppercase(),
                bonusOfferLabel = priceFormatted,
                badgeState = isBonusTriggered,
                discountLabel = discountLabel
            )
        )
    }
}
