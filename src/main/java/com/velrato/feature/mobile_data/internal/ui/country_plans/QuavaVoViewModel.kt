/*
 * Drives the country plans screen. It takes the navigation arguments once, loads the plan pages
 * and turns them into page items plus an optional unlimited card. A bonus offer, price comparisons
 * and a cross-sell offer load separately, and each one triggers a rebuild of the same list. The
 * fields loadedPlans, bonusOffer, priceComparisonByBundleId, crossSellOffer and
 * selectedUnlimitedDays are the inputs to buildListItems, so every change to them is followed by
 * an updateState with newly built pages. User actions look up plans through bundlesById and then
 * navigate, track analytics or change the selection. The visit id and the shown cross-sell package
 * ids are kept in SavedStateHandle so they survive process recreation.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.analytics.customerio.ProductType
import com.velrato.core.domain.entry.BonusTrigger
import com.velrato.core.domain.entry.CrossSellComparisonEntry
import com.velrato.core.domain.entry.EsimBundleType
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.core.domain.usecase.GetQuavaVoUseCase.GetQuavaVoParams
import com.velrato.core.domain.usecase.GetRegionPlansUseCase
import com.velrato.core.domain.usecase.bonus.ObserveBonusOfferUseCase
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.SupportedCountriesRoute
import com.velrato.core.navigation.args.CrossSellArgs
import com.velrato.core.navigation.args.CrossSellEntryPointArgs
import com.velrato.core.navigation.args.SupportedCountriesActionArgs
import com.velrato.feature.mobile_data.internal.domain.usecase.GetCountryPlanPagesUseCase
import com.velrato.feature.mobile_data.internal.ui.country_plans.CountryPlanAction.*
import quavavo.CrossSellRecommendationUtils
import app.ui.quavavo.UiState
import crm.CustomerIoEvent.OffersViewed
import crm.CustomerIoManager
import app.crosssell.CrossSellOfferEntry
import app.crosssell.findBundleById
import app.model3.BonusOfferEntry
import app.model3.EsimBundleEntry
import app.model3.PriceComparisonCatalogEntry
import app.model3.PriceComparisonEntry
import app.model3.Result2
import app.locale.FlagResources
import app.locale.formatCurrency
import app.locale.formatDataAmount
import app.locale.formatThousands
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobiledata.buildPlanDetails
import mobiledata.buildPlanDetailsWithDefaults
import mobiledata.coverageRoute
import mobiledata.crossSellPlanRoute
import app.plans.planDetailsRoute
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import navargs.toCountryArgs
import navargs.toEsimBundleArgs
import app.sort.CountryPlanPages
import app.sort.EsimPlansFetcher
import pricecomparison.toMap
import pricecomparison.toPriceComparisonAnalyticsArgs
import pricing.PriceComparisonUseCase
import app.common.contract.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsValue
import tracking.toCrossSellAnalyticsParams
import app.quavavo.CountryPlanCardUiState
import app.quavavo.CrossSellComparisonUiState
import app.quavavo.CrossSellUiState
import app.quavavo.PriceComparisonRowUiState
import app.quavavo.UnlimitedDurationUiState
import app.quavavo.UnlimitedPlanCardUiState
import java.util.UUID
import kotlin.math.abs

internal class QuavaVoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val resources: ResourceProvider,
    private val getCountryPlanPagesUseCase: GetCountryPlanPagesUseCase,
    private val analyticsManager: AnalyticsManager,
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val customerIoManager: CustomerIoManager,
    private val observeBonusOfferUseCase: ObserveBonusOfferUseCase,
    internal val getRegionPlansUseCase: GetRegionPlansUseCase,
    internal val getPriceComparisonCatalog: EsimPlansFetcher,
    internal val comparePlanPrices: PriceComparisonUseCase,
    private val navigator: RouteNavigator,
) : MviViewModel<UiState, CountryPlanAction, UiEffect>(
    initialState = UiState(),
) {

    /**
     * Empty until OnArgsReceived, and loadData does nothing while it is empty.
     */
    private var countryCode = ""
    /**
     * Passed to the page use case together with the country code; it stays -1 until arguments
     * arrive.
     */
    private var preselectedBundleId = -1
    /**
     * loadData selects the page whose pageValue equals this value, so it must be set before the
     * first load finishes.
     */
    private var selectedDurationDays: Int = -1
    /**
     * Keeps the value from the last load that had one; a later load without a best price bundle
     * does not clear it.
     */
    private var bestPriceBundle: EsimBundleEntry? = null
    internal var bonusOffer: BonusOfferEntry? = null
    internal var priceComparison: PriceComparisonCatalogEntry? = null
    /**
     * Keyed by bundle id and rebuilt by buildPriceComparisons only when both the catalog and the
     * plans are present; a plan missing from it shows no comparison row.
     */
    internal var priceComparisonByBundleId: Map<String, PriceComparisonEntry> = emptyMap()
    /**
     * Covers both the paged and the unlimited plans. It stays empty until the first successful
     * load, so clicks that arrive before then are ignored.
     */
    private var bundlesById: Map<String, EsimBundleEntry> = emptyMap()
    /**
     * Null when the country has no unlimited plans, and buildListItems then adds no unlimited
     * card.
     */
    private var selectedUnlimitedDays: Int? = null
    internal var loadedPlans: CountryPlanPages? = null
    /**
     * When true, a banner click scrolls to the unlimited card instead of opening the best price
     * plan.
     */
    private var unlimitedBannerVisible = false
    internal var crossSellOffer: CrossSellOfferEntry? = null
    /**
     * Lets a retry skip starting a second cross-sell load while one is still running.
     */
    private var crossSellJob: Job? = null
    /**
     * Makes OnArgsReceived take effect only once per view model instance.
     */
    private var initialized = false
    /**
     * Plan ids whose comparison impression has already been tracked; it lives only as long as this
     * instance.
     */
    private val shownPriceComparisonIds = LinkedHashSet<String>()
    /**
     * Taken from saved state after recreation so analytics events keep the same visit id;
     * otherwise a new random id is used, and it is only written to saved state in OnArgsReceived.
     */
    private val countryScreenVisitId = savedStateHandle.get<String>("country_screen_visit_id")
        ?: UUID.randomUUID().toString()
    /**
     * Restored from saved state so that cross_sell_shown fires at most once per package, even
     * across recreation.
     */
    private val crossSellShownPackageIds = LinkedHashSet(
        savedStateHandle.get<List<Int>>("cross_sell_shown_package_ids") ?: emptyList(),
    )

    /**
     * Used only for the price comparison launch, so failures there are logged instead of
     * propagated.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    init {
        // Collects for the whole life of the view model, independent of the arguments; offers that
        // arrive before the plans load are only stored.
        viewModelScope.launch {
            observeBonusOfferUseCase(BonusTrigger.MobileData).collect(BonusOfferCollector(this@QuavaVoViewModel))
        }
    }


    override fun handleAction(action: CountryPlanAction) {
        val navigate = navigator

        when (action) {
            is OnArgsReceived -> {
                // Later argument deliveries are ignored, so the code, the preselection and the
                // title come from the first one.
                if (initialized) return
                initialized = true
                val (countryId, code, name, preselectMb) = action
                preselectedBundleId = countryId
                countryCode = code
                // The show event is tracked once per visit: after recreation the key already
                // exists, so the event is skipped, while the OffersViewed event below is still
                // sent.
                if (!savedStateHandle.contains("country_screen_visit_id")) {
                    savedStateHandle["country_screen_visit_id"] = countryScreenVisitId
                    analyticsManager.track(
                        "choose_data_plan_show_local",
                        mapOf(
                            "region" to AnalyticsValue.Text(name),
                            "origin_country" to AnalyticsValue.Text(countryCodeUpper()),
                            "country_screen_visit_id" to AnalyticsValue.Text(countryScreenVisitId),
                        ),
                    )
                }
                customerIoManager.track(
                    OffersViewed(ProductType.MobileData, name),
                )
                // For example, a preselectMb of 0 is kept as it is, while -1 falls back to the
                // remote default days.
                selectedDurationDays = when {
                    preselectMb > -1 -> preselectMb
                    else -> esimRemoteConfigRepo.defaultDays().toInt()
                }
                updateState { copy(title = name) }
                // Plans and the catalog load at the same time; neither waits for the other.
                loadData()
                viewModelScope.launch(exceptionHandler) {
                    loadPriceComparison(code)
                }
            }

            is OnBundleClick -> bundlesById[action.planId]?.let { openPlanDetails(it) }

            is OnPriceComparisonShown -> {
                val plan = bundlesById[action.planId] ?: return
                val comparison = priceComparisonByBundleId[plan.id] ?: return
                // add returns false for an id already in the set, so each plan's impression is
                // tracked at most once.
                if (shownPriceComparisonIds.add(action.planId)) {
                    analyticsManager.track(
                        "price_comparison_shown",
                        plan.toPriceComparisonAnalyticsArgs(comparison).toMap(),
                    )
                }
            }

            is OnPriceComparisonClick -> {
                // The click needs both a known plan and a comparison for it; otherwise it is
                // ignored.
                val plan = bundlesById[action.planId] ?: return
                val comparison = priceComparisonByBundleId[plan.id] ?: return
                val args = plan.toPriceComparisonAnalyticsArgs(comparison)
                analyticsManager.track("price_comparison_open", args.toMap())
                navigate.navigate(
                    MobileDataRoute.PriceComparison(
                        args,
                        plan.toEsimBundleArgs(),
                        "mobile_data_price_comparison",
                    ),
                )
            }

            OnBackClick -> navigate.navigateUp()
            // Reloads with the same country code and preselected bundle id; the cross-sell load is
            // skipped once an offer exists.
            OnRetryClick -> loadData()
            is OnSeeCoverageClick -> {
                bundlesById[action.planId]?.let { plan ->
                    navigate.navigate(
                        coverageRoute(plan.countries, plan.isWorldwide),
                    )
                }
            }

            OnBestPriceBannerClick -> {
                // When an unlimited card exists, the banner selects its page; if no Unlimited item
                // is in the pages, the click only records the tracking event.
                if (unlimitedBannerVisible) {
                    analyticsManager.trackEvent("go_unlimited_banner_click")
                    val index = state.pages.indexOfFirst { it is CountryPlanItem.Unlimited }.takeIf { it >= 0 }
                        ?: return
                    updateState { copy(selectedBundlePos = index) }
                    return
                }
                // Otherwise the click opens the best price bundle kept from loading, or does
                // nothing if none was ever loaded.
                val plan = bestPriceBundle ?: return
                analyticsManager.trackEvent("best_price_banner_click")
                openPlanDetails(plan)
                return
            }

            is OnUnlimitedDurationSelected -> {
                val days = action.days
                // Only a real change is tracked; choosing the current duration again still
                // rebuilds the pages.
                if (selectedUnlimitedDays != days) {
                    analyticsManager.track("unlimited_duration_selected", mapOf("days" to AnalyticsValue.Text(days.toString())))
                }
                selectedUnlimitedDays = action.days
                // The rebuild makes the unlimited card show the price and details for the newly
                // chosen duration.
                val plans = loadedPlans ?: return
                updateState { copy(pages = buildListItems(plans, bonusOffer)) }
            }

            OnUnlimitedBuyClick -> {
                val days = selectedUnlimitedDays ?: return
                // Ignored when no duration is selected, no plans are loaded, or findBundleById
                // returns nothing.
                val plan = loadedPlans?.unlimitedPlans?.let { findBundleById(days, it) } ?: return
                openPlanDetails(plan)
            }

            OnUnlimitedCoverageClick -> {
                val plans = loadedPlans ?: return
                // Coverage always comes from the first unlimited plan, and false is passed as the
                // worldwide flag.
                val plan = plans.unlimitedPlans.firstOrNull() ?: return
                navigate.navigate(coverageRoute(plan.countries, false))
            }

            OnUnlimitedInfoClick -> {
                val unlimited = loadedPlans?.unlimited ?: return
                updateState { copy(unlimitedInfo = unlimited) }
            }

            // Close only asks the UI to hide the info; unlimitedInfo is cleared by the dismiss
            // callback that follows.
            OnUnlimitedInfoCloseClick -> sendEffect(UiEffect.HideUnlimitedInfo)
            OnUnlimitedInfoDismiss -> updateState { copy(unlimitedInfo = null) }
            is OnPageSelected -> {
                val index = action.position
                // Skips the update when the pager reports the position that is already selected.
                if (index != state.selectedBundlePos) {
                    updateState { copy(selectedBundlePos = index) }
                }
            }

            is OnCrossSell -> {
                val dataMb = action.dataMb
                val currentOffer = crossSellOffer ?: return
                val switchBundles = currentOffer.switchBundles
                val recommendation = currentOffer.recommendation
                val plans = loadedPlans ?: return
                // The first plan of the page for this data amount stands for the whole page when
                // it is matched against the recommendation.
                val bundle = plans.plansByDataAmount[dataMb]?.firstOrNull() ?: return
                val originCountry = countryCodeUpper()
                val matchedComparison = CrossSellRecommendationUtils.findMatching(recommendation, bundle)
                // These args are only present when a comparison matches that plan and
                // loadCrossSellOffer found a switch bundle for it; otherwise every event from this
                // action carries null.
                val comparisonArgs = matchedComparison?.let { comparison ->
                    switchBundles[comparison]?.let { switchBundle ->
                        CrossSellArgs.ComparisonArgs(
                            comparison.result.name.lowercase(),
                            bundle.id,
                            switchBundle.id,
                            recommendation.currency,
                            comparison.difference,
                        )
                    }
                }
                val packageId = recommendation.packageId
                val offerVisit = CrossSellArgs(
                    originCountry,
                    countryScreenVisitId,
                    packageId,
                    recommendation.packageType.name.lowercase(),
                    comparisonArgs,
                    null,
                )
                when (action.interaction) {
                    CrossSellInteraction.CardShown -> {
                        // Tracked once per package id; the set is written back to saved state so
                        // the card does not report again after recreation.
                        if (crossSellShownPackageIds.add(packageId)) {
                            savedStateHandle["cross_sell_shown_package_ids"] = ArrayList(crossSellShownPackageIds)
                            analyticsManager.track("cross_sell_shown", offerVisit.toCrossSellAnalyticsParams())
                        }
                    }

                    CrossSellInteraction.CardViewPlans -> {
                        navigate.navigate(
                            crossSellRoute(
                                currentOffer,
                                offerVisit.copy(entryPoint = CrossSellEntryPointArgs.CardViewPlans),
                            ),
                        )
                    }

                    // Opens the entry bundle's country list with an action button that leads to
                    // the same destination as the view plans button, tagged with a different entry
                    // point.
                    CrossSellInteraction.CoverageViewPlans -> {
                        val packageName = recommendation.packageName
                        val entryBundle = currentOffer.entryBundle
                        val actionLabel = resources.getString(2131886919)
                        val actionRoute = crossSellRoute(
                            currentOffer,
                            offerVisit.copy(entryPoint = CrossSellEntryPointArgs.CoverageViewPlans),
                        )
                        val countries = entryBundle.countries.map { it.toCountryArgs() }
                        navigate.navigate(
                            SupportedCountriesRoute.SupportedCountries(
                                countries,
                                true,
                                packageName,
                                offerVisit.originCountry,
                                SupportedCountriesActionArgs(actionLabel, actionRoute),
                                offerVisit,
                            ),
                        )
                    }

                    CrossSellInteraction.PlanCardSwitch -> {
                        // Navigates only when the page's plan matches a comparison that has a
                        // switch bundle; otherwise the tap does nothing.
                        val comparisonEntry = CrossSellRecommendationUtils.findMatching(recommendation, bundle)
                        if (comparisonEntry != null) {
                            val switchBundle = switchBundles[comparisonEntry]
                            if (switchBundle != null) {
                                navigate.navigate(
                                    crossSellPlanRoute(
                                        switchBundle,
                                        offerVisit.copy(entryPoint = CrossSellEntryPointArgs.Switch),
                                        true,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The origin country code used in analytics and in cross-sell matching; loadCrossSellOffer
     * compares it ignoring case.
     */
    internal fun countryCodeUpper(): String = countryCode.uppercase()

    /**
     * Sets the loading state, then fetches the pages. On success it recomputes every derived field
     * before publishing one state update; on failure it only sets isError and keeps the data
     * already loaded.
     */
    internal fun loadData() {
        if (countryCode.isEmpty()) return
        updateState { copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            val result = getCountryPlanPagesUseCase(GetQuavaVoParams(countryCode, preselectedBundleId))
            when (result) {
                is Result2.Success -> {
                    val pages = result.data
                    // Stored before anything is built, because buildPriceComparisons,
                    // buildListItems and the other loaders all read loadedPlans.
                    loadedPlans = pages
                    buildPriceComparisons(pages)
                    val unlimitedPlans = pages.unlimitedPlans
                    val unlimited = pages.unlimited
                    val defaultDays = unlimited?.defaultDays
                    // Prefer the default unlimited duration, otherwise the longest one
                    selectedUnlimitedDays = if (unlimitedPlans.isNotEmpty()) {
                        unlimitedPlans.firstOrNull { it.duration == defaultDays }?.duration
                            ?: unlimitedPlans.maxOf { it.duration }
                    } else {
                        null
                    }
                    // Paged and unlimited plans share one id map; when an id appears twice,
                    // associateBy keeps the later entry, so the unlimited plan wins.
                    bundlesById = (pages.plansByDataAmount.values.flatten() + unlimitedPlans).associateBy { it.id }
                    pages.bestPriceBundle?.let { bestPriceBundle = it }
                    val recommendation = pages.crossSellRecommendation
                    // The cross-sell offer is loaded at most once: retries skip it once an offer
                    // exists, or while a load is still running.
                    if (recommendation != null && crossSellOffer == null) {
                        val job = crossSellJob
                        if (job == null || !job.isActive) {
                            crossSellJob = viewModelScope.launch {
                                loadCrossSellOffer(recommendation)
                            }
                        }
                    }
                    val items = buildListItems(pages, bonusOffer)
                    // The index is -1 when no page has the preselected value.
                    val selectedIndex = items.indexOfFirst {
                        it is CountryPlanItem.Page && it.pageValue == selectedDurationDays
                    }
                    // Uses whatever findBundleById returns for the default days, or else the first
                    // unlimited plan; the banner also needs the unlimited config to be visible.
                    val bannerBundle = findBundleById(unlimited?.defaultDays ?: -1, unlimitedPlans)
                        ?: unlimitedPlans.firstOrNull()
                    unlimitedBannerVisible = bannerBundle != null && unlimited != null
                    updateState {
                        copy(
                            isLoading = false,
                            isError = false,
                            pages = items,
                            selectedBundlePos = selectedIndex,
                            bannerBundle = bannerBundle,
                        )
                    }
                }

                is Result2.Failure -> updateState { copy(isLoading = false, isError = true) }
                is Result2.NetworkFailure -> updateState { copy(isLoading = false, isError = true) }
            }
        }
    }

    private fun openPlanDetails(planItem: EsimBundleEntry) {
        navigator.navigate(planDetailsRoute(planItem))
    }

    /**
     * Ordinal 0 opens the package's region plan list with the visit args, and ordinal 1 opens the
     * entry bundle's plan route directly.
     */
    private fun crossSellRoute(offer: CrossSellOfferEntry, crossSell: CrossSellArgs): MobileDataRoute {
        // Branches follow the declaration order of CrossSellPackageTypeEntry
        return when (offer.recommendation.packageType.ordinal) {
            0 -> MobileDataRoute.RegionPlans(offer.recommendation.packageName, crossSell.packageId, crossSell)
            1 -> crossSellPlanRoute(offer.entryBundle, crossSell, true)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Makes one Page item per entry of plansByDataAmount, in map order, each with plan cards and
     * an optional cross-sell card. It then appends one Unlimited item when there is unlimited
     * config and a selected duration. It also reads crossSellOffer, priceComparisonByBundleId,
     * selectedUnlimitedDays and countryCode from fields.
     */
    internal fun buildListItems(
        plans: CountryPlanPages,
        bonusOffer: BonusOfferEntry?,
    ): List<CountryPlanItem> {
        val offer = crossSellOffer
        // The capacity counts only the pages; the unlimited item may add one more.
        val adapterItems = ArrayList<CountryPlanItem>(plans.plansByDataAmount.size)

        plans.plansByDataAmount.forEach { (dataAmount, entries) ->
            val pageTitle = formatDataAmount(dataAmount, resources)
            val pageItem = entries.map { entry ->
                val type = entry.resolveBundleType()
                val bundleDataAmount = entry.dataAmount
                val bundleCountries = entry.countries
                val countryItems = entry.name
                // Branches follow the declaration order of EsimBundleType
                val title = when (type.ordinal) {
                    0 -> FlagResources.getCountryName(resources, countryItems)
                    1 -> bundleDataAmount.toString()
                    2 -> FlagResources.getRegionName(resources, countryItems, bundleCountries.size)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Local bundles show fixed strings for data and duration instead of formatted
                // amounts.
                val string = when (entry.resolveBundleType()) {
                    EsimBundleType.Local -> resources.getString(2131886499)
                    else -> formatDataAmount(entry.dataAmount, resources)
                }
                val durationLabel = when (entry.resolveBundleType()) {
                    EsimBundleType.Local -> resources.getString(2131886505)
                    else -> resources.getQuantityString(2131755024, entry.duration, entry.duration)
                }
                val planItem = buildPlanDetails(entry, bonusOffer)
                val cardItem = CountryPlanCardUiState(
                    planId = entry.id,
                    imageUrl = entry.image,
                    title = title,
                    blocksNumber = string,
                    timeWord = durationLabel,
                    blocksDescription = formatThousands(bundleCountries.size),
                    price = resources.getFormattedString(
                        2131886476,
                        formatCurrency(entry.price, entry.currency),
                    ).uppercase(),
                    isGlobal = entry.resolveBundleType() == EsimBundleType.Local,
                    planDetails = planItem,
                    listItemDetails = buildPlanDetailsWithDefaults(bonusOffer, planItem),
                    priceComparison = priceComparisonByBundleId[entry.id]?.let { comparison ->
                        PriceComparisonRowUiState(
                            title = resources.getString(2131886565),
                            percentLabel = comparison.savingsPercent.takeIf { it > 0 }?.let { percent ->
                                resources.getFormattedString(2131886563, percent)
                            },
                        )
                    },
                )
                cardItem
            }

            // Every page builds its card from the same offer but matches it against its own first
            // plan, so the comparison text can differ between pages; a page with no plans passes
            // null.
            val crossSell = offer?.let { data ->
                val firstPlan = entries.firstOrNull()
                val recommendation = data.recommendation
                val prefix = recommendation.currency
                val bundle = data.entryBundle
                val imageUrl = bundle.image
                val bundleName = bundle.countries.size
                val arg = FlagResources.getCountryName(resources, countryCode)
                val comparisonEntry = CrossSellRecommendationUtils.findMatching(recommendation, firstPlan)
                val referenceComparison = CrossSellRecommendationUtils.findMatching(recommendation, firstPlan)
                val ref = recommendation.reference
                // The result comes from the first plan's matching comparison. If there is none, it
                // comes from the comparison with the reference's data and duration. If that fails
                // too, it is Cheaper when a reference exists and the package is cheaper than the
                // country, and More otherwise.
                val referenceComparison2 = if (referenceComparison != null) {
                    referenceComparison.result
                } else {
                    val comparisonEntry2 = if (ref != null) {
                        recommendation.comparisons.firstOrNull { comparison ->
                            comparison.dataMb == ref.dataMb &&
                                comparison.durationDays == ref.durationDays
                        }
                    } else {
                        null
                    }
                    comparisonEntry2?.result ?: if (ref != null && recommendation.isCheaperThanCountry) {
                        CrossSellComparisonEntry.Cheaper
                    } else {
                        CrossSellComparisonEntry.More
                    }
                }
                // Branches follow the declaration order of CrossSellComparisonEntry
                val (comparisonTitle, comparisonSubtitle, comparisonTitleBest) = when (referenceComparison2.ordinal) {
                    0 -> Triple(
                        resources.getString(2131886273),
                        resources.getString(2131886269),
                        if (ref != null) resources.getString(2131886257) else "",
                    )
                    1 -> Triple(
                        resources.getString(2131886275),
                        resources.getFormattedString(2131886271, arg),
                        if (ref != null) resources.getString(2131886259) else "",
                    )

                    2 -> Triple(
                        resources.getString(2131886274),
                        resources.getString(2131886270),
                        resources.getString(2131886258),
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                CrossSellUiState(
                    title = comparisonTitle,
                    subtitle = comparisonSubtitle,
                    imageUrl = imageUrl,
                    packageName = recommendation.packageName,
                    countriesCountLabel = resources.getQuantityString(
                        2131755009,
                        bundleName,
                        bundleName,
                        arg,
                    ),
                    titleBestFor = comparisonTitleBest,
                    seeCoverageLabel = resources.getString(2131886268),
                    entryPrice = formatCurrency(recommendation.entryPrice, prefix),
                    planComparison = comparisonEntry?.let { comparison ->
                        val more = formatDataAmount(comparison.dataMb, resources)
                        // The amount is shown without its sign, so for example a difference of
                        // -2.5 and one of 2.5 both show 2.5; the direction comes from which text
                        // the result selects.
                        val difference = formatCurrency(abs(comparison.difference), prefix)
                        when (comparison.result.ordinal) {
                            0 -> CrossSellComparisonUiState(
                                bannerText = resources.getFormattedString(
                                    2131886261,
                                    difference,
                                    more,
                                ),
                                offerText = resources.getFormattedString(
                                    2131886260,
                                    recommendation.packageName,
                                    arg,
                                ),
                                isCheaper = true,
                            )

                            1 -> CrossSellComparisonUiState(
                                bannerText = resources.getFormattedString(2131886265, more, difference),
                                offerText = resources.getString(2131886264),
                            )

                            2 -> CrossSellComparisonUiState(
                                bannerText = resources.getFormattedString(2131886263, more, difference),
                                offerText = resources.getString(2131886262),
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                    },
                    referencePackageText = ref?.let {
                        // With a reference, a More match gets the same fixed text as having no
                        // reference; every other case formats the reference's data and its
                        // duration in days.
                        val display = it.durationDays
                        when (comparisonEntry?.result) {
                            CrossSellComparisonEntry.More -> resources.getString(2131886266)
                            else -> resources.getFormattedString(
                                2131886267,
                                formatDataAmount(it.dataMb, resources),
                                resources.getQuantityString(2131755029, display, display),
                                display,
                            )
                        }
                    } ?: resources.getString(2131886266),
                )
            }
            // Every page is added, even when it has no cross-sell card.
            adapterItems.add(
                CountryPlanItem.Page(
                    pageValue = dataAmount,
                    pageTitle = pageTitle,
                    pageItems = pageItem,
                    crossSellUiState = crossSell,
                ),
            )
        }

        // The unlimited card comes after all pages, so it is always the last item, and the banner
        // click finds it by type.
        val unlimitedData = selectedUnlimitedDays
        val unlimitedPlan = plans.unlimited
        if (unlimitedPlan != null && unlimitedData != null) {
            val unlimitedPlans = plans.unlimitedPlans
            // Falls back to the first unlimited plan when findBundleById finds nothing for the
            // selected days.
            val plan = findBundleById(unlimitedData, unlimitedPlans) ?: unlimitedPlans.first()
            val selectedPlanItem = buildPlanDetails(plan, bonusOffer)
            val countryName = FlagResources.getCountryName(resources, plan.name)
            val flag = plan.image
            val titleText = resources.getString(2131886991)
            val dayText = resources.getQuantityString(2131755024, plan.duration, plan.duration)
            val countries = plan.countries.size
            // At least 1 is shown, so a plan that lists no countries still shows 1.
            val planAmount = formatThousands(countries.coerceAtLeast(1))
            // One selector entry per unlimited plan; the one whose duration equals the shown
            // plan's duration is marked as selected.
            val durationItems = unlimitedPlans.map { item ->
                val days = item.duration
                UnlimitedDurationUiState(
                    days = days,
                    dayLabel = days.toString(),
                    timeWord = resources.getQuantityString(2131755016, days),
                    isSelected = days == plan.duration,
                )
            }
            val unlimitedPlanItem = UnlimitedPlanCardUiState(
                planLabel = countryName,
                flag = flag,
                title = titleText,
                subtitle = dayText,
                blocksDescription = planAmount,
                durationItems = durationItems,
                price = resources.getFormattedString(
                    2131886476,
                    formatCurrency(plan.price, plan.currency),
                ).uppercase(),
                selectedPlan = selectedPlanItem,
                listItemDetails = buildPlanDetailsWithDefaults(bonusOffer, selectedPlanItem),
            )
            adapterItems.add(CountryPlanItem.Unlimited(unlimitedPlanItem))
        }
        return adapterItems
    }

}
