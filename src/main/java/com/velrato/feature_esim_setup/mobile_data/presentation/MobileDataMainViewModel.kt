/*
 * Runs the mobile data tab screen. It keeps profiles, special offers, available profiles, the
 * banner and the bonus arrival in mutable fields, and rebuilds the whole UiState from them through
 * buildUiState whenever one of them changes. The init block builds a first state, starts several
 * long-running collectors and a first load. handleAction then turns each user action into
 * navigation, analytics, a one-off effect or a background use case call. updateProfiles sorts the
 * list and picks the selected tab before buildUiState derives pages, the tab bar and the available
 * section, so the fields must be written before any rebuild reads them.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import app.esim.action.actionTypeFor
import app.analytics2.AttributionValue
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import availability.ObserveMdAvailableProfilesUseCase
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.BondioProfile
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.PurchaseSource
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.core.domain.usecase.bonus.AcknowledgeBonusArrivalUseCase
import com.velrato.core.domain.usecase.bonus.ObserveBonusArrivalUseCase
import com.velrato.core.domain.usecase.bonus.ObserveBonusOfferUseCase
import com.velrato.core.domain.usecase.profile.ChangeProfileNameUseCase
import com.velrato.core.domain.usecase.profile.DeleteProfileUseCase
import com.velrato.core.domain.usecase.profile.GetCachedProfilesUseCase
import com.velrato.core.domain.usecase.profile.GetProfilesUseCase
import com.velrato.core.domain.usecase.profile.LoadSpecialOffersUseCase
import com.velrato.core.domain.usecase.profile.MarkSpecialOfferShownUseCase
import com.velrato.core.domain.usecase.profile.ObserveSpecialOffersUseCase
import com.velrato.core.domain.usecase.purchase.PurchaseBundleUseCase
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.ChangeEsimBadgeRoute
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.core.navigation.ExternalRoute
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.SupportedCountriesRoute
import com.velrato.core.navigation.args.PlanSettingsLeftArgs
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import app.model3.AvailableProfileEntry
import app.model3.BonusArrivalEntry
import app.model3.BonusOfferEntry
import app.model3.TimeRange
import app.model3.Result2
import app.model3.SpecialOffer
import app.locale.FlagResources
import app.locale.formatDataAmount
import app.locale.formatDateTime
import app.locale.formatEntryTitle
import kotlinx.coroutines.launch
import app.navigation.mapper.toSupportedCountryArgs
import mappers.toEsimPlan
import app.plans.ProductState
import app.plans.ResourceFormatter
import mobiledata.coverageKey
import mobiledata.filterActive
import mobiledata.filterExpired
import app.plans.planDetailsRoute
import app.seltetix.MarkSelteTixSeenUseCase
import app.seltetix.SelteTixEntry
import app.seltetix.SelteTixUseCase
import com.velrato.feature_esim_setup.mobile_data.domain.ExpiredPlansTabTrackerUseCase
import app.offer.AvailableProfileUiState
import app.offer.OfferPanelUiState
import app.offer.PlanCardUiState
import app.offer.PlanPanelUiState
import app.offer.SelteTixUiState
import app.offer.SpecialOfferCardUiState
import app.ui3.MviViewModel
import app.locale.formatCurrency
import app.profile2.GetProfilesUseCase as ObserveProfilesUseCase
import analytics.topup.PlanPurchaseTracker
import app.common.contract.ResourceProvider
import app.nav.result.MainTabNavigator
import app.nav.result.RouteNavigator
import app.usecase.NavigationUseCase
import com.velrato.feature_esim_setup.mobile_data.presentation.onAvailableProfileClick as openMostSuitablePlan
import app.user.UserAuthUseCase
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * MVI view model whose state starts as a default UiState. observeExpiredTabSeenUseCase and
 * markExpiredTabSeenUseCase share the type ExpiredPlansTabTrackerUseCase, and only the mark one is
 * called in this class, through select() when the expired tab is chosen.
 */
class MobileDataMainViewModel(
    val text: ResourceFormatter,
    val resProvider: ResourceProvider,
    val observeProfilesUseCase: ObserveProfilesUseCase,
    val getCachedProfilesUseCase: GetCachedProfilesUseCase,
    val getProfilesUseCase: GetProfilesUseCase,
    val loadSpecialOffersUseCase: LoadSpecialOffersUseCase,
    val observeSpecialOffersUseCase: ObserveSpecialOffersUseCase,
    val markSpecialOfferShownUseCase: MarkSpecialOfferShownUseCase,
    val changeProfileNameUseCase: ChangeProfileNameUseCase,
    val purchaseBundleUseCase: PurchaseBundleUseCase,
    val bundlePurchaseAnalytics: PlanPurchaseTracker,
    val getUserStatusUseCase: UserAuthUseCase,
    val analyticsManager: AnalyticsManager,
    val getMdSelteTixUseCase: SelteTixUseCase,
    val markMdSelteTixClickedUseCase: MarkSelteTixSeenUseCase,
    val observeMdAvailableProfilesUseCase: ObserveMdAvailableProfilesUseCase,
    val getMostSuitableProfileUseCase: NavigationUseCase,
    val observeExpiredTabSeenUseCase: ExpiredPlansTabTrackerUseCase,
    val markExpiredTabSeenUseCase: ExpiredPlansTabTrackerUseCase,
    val reactivateEsimUseCase: ReactivateEsimUseCase,
    val deleteProfileUseCase: DeleteProfileUseCase,
    val customerIoManager: ResultCallback,
    val observeBonusOfferUseCase: ObserveBonusOfferUseCase,
    val observeBonusArrivalUseCase: ObserveBonusArrivalUseCase,
    val acknowledgeBonusArrivalUseCase: AcknowledgeBonusArrivalUseCase,
    val mainTabsSignals: MainTabNavigator,
    val navigator: RouteNavigator,
) :
    MviViewModel<UiState, MobileDataAction, SetupEffect>(UiState()) {

    // Banner fetched on each screen resume. Clicking or closing the banner sets this back to null,
    // so a later OnBannerClick finds no link and only logs its tracking event.
    var bannerState: SelteTixEntry? = null
    // Read when the bonus arrival dialog is confirmed or dismissed. While it is null, both actions
    // do nothing.
    var bonusArrival: BonusArrivalEntry? = null
    var bonusOffer: BonusOfferEntry? = null
    // Set to true for the duration of a signed-in profile load. It is separate from the isLoading
    // flag inside UiState, which drives the spinner.
    var isLoading = false
    // Used once by OnScreenShown and nulled before the tab check, so the plan settings screen is
    // reopened at most once per value.
    var pendingPlanSettings: PlanSettingsLeftArgs? = null
    // Keyed by icc for the click handlers. associateBy keeps the last profile for a duplicate icc,
    // so with the descending sort the one with the earliest end date wins.
    var profilesById: Map<String, Profile> = emptyMap()
    // Lookup for the coverage and buy actions. An offerId that is not present makes those actions
    // do nothing.
    var offersById: Map<Int, SpecialOffer> = emptyMap()
    // Sorted by end date, newest first. buildUiState reads it, and loadData reads it to decide
    // between a full spinner and a refresh indicator.
    var profiles: List<Profile> = emptyList()
    var offers: List<SpecialOffer> = emptyList()
    var availableProfiles: List<AvailableProfileEntry> = emptyList()
    // Clock kept as a lambda. buildUiState calls it once per build, so every card in one state is
    // computed against the same instant.
    val nowMs: () -> Long = { System.currentTimeMillis() }

    init {
        // Builds from the still-empty fields, so derived values such as pages already match the
        // default tab and load state before any data arrives.
        updateState { buildUiState(it) }

        // Each collector runs in its own coroutine on viewModelScope and is cancelled when the
        // view model is cleared. Each one receives this instance so it can write the shared
        // fields.
        viewModelScope.launch {
            ProfilesUpdateCollection(this@MobileDataMainViewModel).run()
        }

        viewModelScope.launch {
            SpecialOffersCollection(this@MobileDataMainViewModel).run()
        }

        // Called directly rather than launched. The signed-in check and the signed-out reset
        // happen synchronously during construction.
        loadData(showLoadingOnEmpty = true)

        viewModelScope.launch {
            AvailableProfilesCollection(this@MobileDataMainViewModel).run()
        }

        viewModelScope.launch {
            ExpiredTabCollection(this@MobileDataMainViewModel).run()
        }

        viewModelScope.launch {
            BonusOfferCollection(this@MobileDataMainViewModel).run()
        }

        viewModelScope.launch {
            BonusArrivalCollection(this@MobileDataMainViewModel).run()
        }

        viewModelScope.launch {
            // Reloads on sign-in and after sign-out.
            LoginStateCollection(this@MobileDataMainViewModel).run()
        }

        viewModelScope.launch {
            // Rebuilds the state on every home tab emission. homeFlow also exposes a current
            // value, which OnScreenShown reads.
            mainTabsSignals.homeFlow().collect { updateState { buildUiState(it) } }
        }
    }


    // with(navigator) makes each bare navigate call go to the RouteNavigator. Some branches
    // re-dispatch through handleAction, so they share the same icc lookups.
    override fun handleAction(action: MobileDataAction) {
        with(navigator) {
            when (action) {
                is MobileDataAction.OnTabSelected -> {
                    // The rebuild is needed because pages, visibleProfiles and the available
                    // section all depend on selectedTab.
                    updateState { buildUiState(it.copy(selectedTab = action.tab)) }
                    if (action.tab == ActiveExpiredTabUiState.EXPIRED) {
                        // Only choosing the expired tab marks it seen. Switching back to the
                        // active tab has no side effect.
                        markExpiredTabSeenUseCase.select()
                    }
                }

                is MobileDataAction.OnProfileClick -> {
                    // An icc that is not in profilesById is ignored without feedback. The same
                    // applies to the more, settings, delete and action clicks.
                    profilesById[action.icc]?.let { openPlanSettings(it, true) }
                }

                is MobileDataAction.OnProfileMoreClick -> {
                    // The effect carries the whole Profile, not just the icc.
                    profilesById[action.icc]?.let { sendEffect(SetupEffect.ShowBundleOptions(it)) }
                }
                is MobileDataAction.OnProfileSettingsClick -> {
                    profilesById[action.icc]?.let { openPlanSettings(it, true) }
                }

                is MobileDataAction.OnRenameProfile -> {
                    // Opens the badge editor for the icc, using the fixed key string passed to the
                    // route.
                    navigate(ChangeEsimBadgeRoute.ChangeEsimBadge(action.icc, "change_esim_badge_change_esim_badge"))
                }

                is MobileDataAction.OnClearProfileName -> viewModelScope.launch { clearProfileName(action.icc) }

                is MobileDataAction.OnDeleteProfileClick -> {
                    profilesById[action.icc]?.let { profile -> deleteProfile(profile) }
                }

                is MobileDataAction.OnProfileOptionSelected -> when (action.optionId) {
                    // Option ids 1 and 3 both lead to rename. Any id other than 1 to 5 falls into
                    // else and is dropped.
                    1, 3 -> handleAction(MobileDataAction.OnRenameProfile(action.icc))
                    2 -> handleAction(MobileDataAction.OnClearProfileName(action.icc))
                    4 -> handleAction(MobileDataAction.OnProfileSettingsClick(action.icc))
                    5 -> handleAction(MobileDataAction.OnDeleteProfileClick(action.icc))
                    else -> Unit
                }

                is MobileDataAction.OnProfileActionClick -> {
                    // trackStatus depends only on data.expired and is logged before the branch
                    // below is chosen.
                    profilesById[action.icc]?.let { profile ->
                        val trackStatus = if (profile.data.expired) "expired" else "active"
                        analyticsManager.logEvent(
                            "add_more_data_clicked",
                            mapOf("bundle_status" to AttributionValue.StringValue(trackStatus))
                        )

                        // Unlimited plans pass Int.MAX_VALUE as their size. Profiles that are not
                        // TimeRange pass -1.
                        val amountValue = if (profile.data.isUnlimitedData) {
                            Int.MAX_VALUE
                        } else {
                            ((profile as? TimeRange)?.end ?: -1L).toInt()
                        }

                        // Renew with a subscription opens plan details with the subscription id.
                        // Activate opens settings with openedFromList false. Every other case,
                        // including Renew without a subscription, goes to onProfileActionClick,
                        // which passes a null subscription id.
                        if (action.type == ActionBtnType.Renew && profile.data.subscriptionUser != null) {
                            navigate(
                                planDetailsRoute(
                                    amountValue,
                                    profile.data.id,
                                    profile.data.subscriptionUser?.id,
                                    SourceArgs.Reactivate,
                                )
                            )
                        } else if (action.type == ActionBtnType.Activate) {
                            // false marks that settings were not opened from a list tap, unlike
                            // the profile and settings clicks, which pass true.
                            openPlanSettings(profile, false)
                        } else {
                            onProfileActionClick(profile, amountValue)
                        }
                    }
                }


                is MobileDataAction.OnSeeCoverageClick -> {
                    offersById[action.offerId]?.let { offer ->
                        val countries = offer.countries.map { it.toSupportedCountryArgs() }
                        navigate(SupportedCountriesRoute.SupportedCountries(ArrayList(countries), false))
                    }
                }

                is MobileDataAction.OnBuySpecialOfferClick -> {
                    // A signed-out user is sent to sign-in and the offer is not looked up. The
                    // user has to tap buy again after signing in.
                    if (!getUserStatusUseCase.authRepository.isLoggedIn()) {
                        navigate(AuthRoute.SignIn())
                    } else {
                        offersById[action.offerId]?.let { offer -> onBuySpecialOffer(offer) }
                    }
                }

                is MobileDataAction.OnAvailableProfileClick -> {
                    // The first entry whose coverageKey matches wins. If none matches, the return
                    // leaves handleAction entirely.
                    val profile = availableProfiles.firstOrNull { coverageKey(it.coverage) == action.key } ?: return
                    onAvailableProfileClick(profile)
                }

                MobileDataAction.OnBonusArrivalConfirmed -> {
                    // Copied to a local variable so the launched coroutine acknowledges the
                    // arrival seen at click time, even if the field changes in the meantime.
                    val arrival = bonusArrival
                    if (arrival != null)
                        viewModelScope.launch {
                            acknowledgeBonusArrivalUseCase(arrival)
                            // The Numbers tab opens only after the acknowledge call has returned.
                            navigate(MainTabsRoute(MainTab.Numbers))
                        }
                }

                MobileDataAction.OnBonusArrivalDismissed -> {
                    val arrival = bonusArrival
                    if (arrival != null)
                        viewModelScope.launch {
                            acknowledgeBonusArrivalUseCase(arrival)
                        }
                }


                MobileDataAction.OnSelectPlanClick -> {
                    navigate(MobileDataRoute.PlanTypeSelect())
                }

                MobileDataAction.OnRegionalBannerClick -> {
                    analyticsManager.track("multicountry_banner_click")
                    // The true argument distinguishes the regional entry from the plain
                    // PlanTypeSelect used by OnSelectPlanClick.
                    navigate(MobileDataRoute.PlanTypeSelect(true))
                }

                MobileDataAction.OnBannerClick -> {
                    // The click is tracked even when no banner link is present.
                    analyticsManager.track("survey_banner_click")
                    val link = bannerState?.linkUrl

                    if (link != null) {
                        // The banner is marked seen before the URL opens. Then both the field and
                        // the UI banner are cleared, so it disappears on return.
                        markMdSelteTixClickedUseCase.execute(Unit)
                        navigate(ExternalRoute.Url(link, "external_url"))
                        bannerState = null
                        updateState { it.copy(banner = null) }
                    }
                }

                MobileDataAction.OnStartWithCountriesRequested -> {
                    // The start-with-countries request is dropped unless the mobile data tab is
                    // enabled.
                    if (mainTabsSignals.isTabEnabled(MainTab.MobileData)) {
                        navigate(MobileDataRoute.PlanTypeSelect())
                    }
                }

                // Retry may show the full spinner when the list is empty, while swipe-to-refresh
                // only ever shows the refresh indicator.
                MobileDataAction.OnRetryClick -> loadData(showLoadingOnEmpty = true)

                MobileDataAction.OnScreenResumed -> {
                    // The banner is fetched again on every resume. A null result hides it.
                    val banner = getMdSelteTixUseCase.execute(Unit)
                    bannerState = banner
                    updateState { it.copy(banner = banner?.let { b -> SelteTixUiState(b.title, b.description, b.bonusText) }) }
                }

                MobileDataAction.OnBannerCloseClick -> {
                    markMdSelteTixClickedUseCase.execute(Unit)
                    bannerState = null
                    updateState { it.copy(banner = null) }
                }

                MobileDataAction.OnScreenShown -> {
                    // Pending plan settings are used once. The field is cleared before the tab
                    // check, so a mismatch discards them instead of keeping them for later.
                    pendingPlanSettings?.let { args ->
                        pendingPlanSettings = null
                        val homeTab = mainTabsSignals.homeFlow().value
                        // Reopen plan settings only if the user is still on the tab they left from
                        if (args.tabRoutes == homeTab.ordinal) {
                            // Example: args.tabRoutes 1 reopens settings only while the home tab's
                            // ordinal is also 1.
                            navigate(ZalviMexRoute.PlanSettings(args.esimPlan, true))
                        }
                    }
                    analyticsManager.logEvent(
                        "tab_screen_show",
                        mapOf("tab_name" to AttributionValue.StringValue("mobile_data"))
                    )
                    // Runs on every OnScreenShown, next to the tab_screen_show event.
                    customerIoManager.accept(AnalyticsEvent.UserEsimsScreenViewed.instance)
                }

                MobileDataAction.OnSwipeToRefresh -> loadData(showLoadingOnEmpty = false)
            }
        }
    }

    // Signed-out users get an empty profile list and only a special offers load. Signed-in users
    // get a profile fetch in a coroutine that resets the loading flags when it ends.
    fun loadData(showLoadingOnEmpty: Boolean) {
        if (!getUserStatusUseCase.authRepository.isLoggedIn()) {
            updateProfiles(emptyList())
            viewModelScope.launch { loadSpecialOffersUseCase.execute() }
            return
        }
        isLoading = true
        var showLoading = showLoadingOnEmpty
        viewModelScope.launch {
            // This is checked inside the coroutine, against profiles at launch time. Example:
            // showLoadingOnEmpty true with three cached profiles gives isLoading false and
            // isRefreshing true.
            if (profiles.isNotEmpty()) showLoading = false
            updateState { it.copy(isLoading = showLoading, isRefreshing = !showLoading) }
            // Exceptions and non-success results both leave profiles unchanged. The flags below
            // are reset in either case.
            runCatching {
                getProfilesUseCase.execute(Unit)
            }.onSuccess { if (it is Result2.Success) updateProfiles(it.value) }
            isLoading = false
            updateState { it.copy(isLoading = false, isRefreshing = false) }
        }
    }

    fun updateProfiles(profileList: List<Profile>) {
        // parseDate can return null. sortedByDescending places null dates after all real dates.
        val sorted = profileList.sortedByDescending { ProfileData.parseDate(it.data.endDate) }
        // Counted before profiles is overwritten, so the new active count can be compared with the
        // previous one.
        val previousActiveCount = filterActive(profiles).size

        profiles = sorted
        profilesById = sorted.associateBy { it.data.icc }

        val activeCount = filterActive(sorted).size
        val hasActive = activeCount > 0
        val hasExpired = filterExpired(sorted).isNotEmpty()
        val activeIncreased = activeCount > previousActiveCount

        updateState { state ->
            val tab = when {
                // Conditions are checked in order. No expired plans, or more active plans than
                // before (for example 1 to 2), forces ACTIVE. Zero active plans with some expired
                // forces EXPIRED. An empty list gives ACTIVE. Otherwise the user's tab is kept.
                !hasExpired || activeIncreased -> ActiveExpiredTabUiState.ACTIVE
                !hasActive -> ActiveExpiredTabUiState.EXPIRED
                else -> state.selectedTab
            }
            buildUiState(state.copy(selectedTab = tab))
        }
    }

    fun openPlanSettings(profile: Profile, openedFromList: Boolean) {
        // The profile is converted with toEsimPlan. openedFromList tells the settings screen
        // whether it came from a list tap.
        val settings = ZalviMexRoute.PlanSettings(profile.toEsimPlan(), openedFromList)
        navigator.navigate(settings)
    }

    // Reads the fields and the clock and returns a copy of the given state. It does not publish
    // anything, so every caller wraps it in updateState.
    fun buildUiState(state: UiState): UiState {
        // The fields are copied to locals so the whole build works from one snapshot.
        val profileList = profiles
        val specialOffers = offers
        val availableProfileList = availableProfiles
        val nowTs = nowMs()

        val formatter = text

        val activeProfiles = filterActive(profileList)
        val expiredProfiles = filterExpired(profileList)

        val visibleProfiles = when (state.selectedTab) {
            ActiveExpiredTabUiState.ACTIVE -> activeProfiles
            ActiveExpiredTabUiState.EXPIRED -> expiredProfiles
        }
        val loadState = state.loadState

        val offerPages = specialOffers.map { offer ->
            val timerEndMillis = TimeUnit.MINUTES.toMillis(offer.countDownMin.toLong()) + offer.timerStartTs
            val offerCard = SpecialOfferCardUiState(offer.image, offer.name, offer.description, timerEndMillis)
            val panelUi = OfferPanelUiState(
                formatDataAmount(offer.dataAmount, resProvider),
                formatter.formatString(2131886476, formatCurrency(offer.price, offer.currency)),
            )
            ProductState.OfferState(offer.offerId, offerCard, panelUi)
        }

        val profilePages = visibleProfiles.map { profile ->
            val iccId = profile.data.icc
            val hasSubscription = profile.data.subscriptionUser != null
            val numberProfile = profile as? TopConnectProfile

            // A fallback string is used when the end date does not parse or cannot be formatted.
            val expiryDateText = formatDateTime(ProfileData.parseDate(profile.data.endDate))
                ?: formatter.formatString(2131886369)
            // This when, like the quota one below, lists the four profile types with no else
            // branch. A new Profile subtype therefore has to be added to both.
            val providerText = when (profile) {
                is TopConnectProfile -> formatter.formatString(2131886208)
                is MtxProfile, is EsimGoProfile, is BondioProfile ->
                    profile.data.formatEntryTitle(resProvider)
            }
            val phoneNumber = numberProfile?.phoneNumber
            // The number is formatted with a leading plus sign added to the stored digits.
            val formattedPhoneNumber = numberProfile?.let { PhoneNumberUtils.formatNumber("+" + it.phoneNumber) }
            val isNew = profile.purchaseSource == PurchaseSource.NEW
            // The reactivated badge is shown only without a subscription.
            val isReactivated = profile.purchaseSource == PurchaseSource.REACTIVATED && !hasSubscription
            // Renewal time is shown for number profiles and for subscriptions with the flag set
            val renewsAt = (profile.data.subscriptionUser?.expiresDateMs ?: ProfileData.parseDate(profile.data.endDate)?.time)?.takeIf {
                numberProfile != null || profile.data.subscriptionUser?.isActive == true
            }
            val statusText = formatter.formatString(if (numberProfile != null) 2131886376 else 2131886371)
            // The last argument is true for every profile that is not a number profile.
            val card = PlanCardUiState(
                iccId,
                profile.data.image,
                profile.data.customName,
                expiryDateText,
                profile.data.expired,
                providerText,
                phoneNumber,
                formattedPhoneNumber,
                isNew,
                hasSubscription,
                isReactivated,
                renewsAt,
                statusText,
                numberProfile == null,
            )

            val isUnlimited = profile.data.isUnlimitedData
            val title = formatter.formatString(if (isUnlimited) 2131886908 else 2131886365)
            val quota = if (isUnlimited) {
                val endDate = ProfileData.parseDate(profile.data.endDate)
                // Days left are rounded up. Example: 1.5 days left shows 2, and a past end date
                // shows 0. Without an end date, the plan's duration is used.
                val daysLeft = if (endDate != null) {
                    val leftMs = endDate.time - nowTs
                    if (leftMs <= 0L) 0 else ceil(leftMs.toDouble() / TimeUnit.DAYS.toMillis(1L)).toInt()
                } else {
                    profile.data.duration
                }
                resProvider.getQuantityString(2131755029, daysLeft, daysLeft)
            } else when (profile) {
                is TopConnectProfile -> formatCurrency(profile.data.price, profile.data.currency)
                is MtxProfile, is EsimGoProfile, is BondioProfile -> {
                    // The cast relies on these three types being TimeRange. Example: end 3072 and
                    // start 1024 pass 2048 to formatDataAmount.
                    val capacity = profile as TimeRange
                    formatDataAmount((capacity.end - capacity.start).toInt(), resProvider)
                }
            }
            // Expired number profiles get no action button. All other profiles take their button
            // type from actionTypeFor.
            val actionType = if (numberProfile != null && numberProfile.data.expired) null else actionTypeFor(profile)
            // The menu shows only for Bondio profiles without a bundle (bundleId 0).
            val showMoreVisible = profile is BondioProfile && profile.data.bundleId == 0

            ProductState.PlanState(iccId, card, PlanPanelUiState(title, quota, actionType, showMoreVisible))
        }

        // Offers always come first. A placeholder is added only when the visible tab has no plans
        // and the load is running or ended in error.
        val pages = if (profilePages.isNotEmpty()) {
            // Offer pages always come before plan pages.
            offerPages + profilePages
        } else when (loadState) {
            is MobileDataState.Loading -> offerPages + ProductState.LoadingState
            is MobileDataState.Error -> offerPages + ProductState.ErrorState
            else -> offerPages
        }
        // The tab bar appears only when there are both active and expired plans.
        val showTabBar = activeProfiles.isNotEmpty() && expiredProfiles.isNotEmpty()
        // Counts only expired plans not yet viewed, not all expired plans.
        val expiredCount = expiredProfiles.count { !it.data.isExpireViewed }
        // The available section is shown only when the selected tab has no plans to display.
        val shouldShowAvailableSection = availableProfileList.isNotEmpty() && visibleProfiles.isEmpty()

        val availableUi = availableProfileList.map { item ->
            val days = item.days
            val coverage = item.coverage
            // This key is what OnAvailableProfileClick later matches against, so both sides must
            // use coverageKey.
            val key = coverageKey(coverage)
            val coverageLabel = when (coverage) {
                is AvailableProfileEntry.Coverage.Global -> formatter.formatString(2131886208)
                is AvailableProfileEntry.Coverage.Local ->
                    FlagResources.getCountryName(resProvider, coverage.local.countryCode)
                is AvailableProfileEntry.Coverage.Regional -> coverage.regional.name
            }
            // A fallback string is used when megabytes is null.
            val megabytes = item.megabytes?.let { formatDataAmount(it, resProvider) }
                ?: formatter.formatString(2131886499)
            // A fallback string is used when the entry has no day count. Otherwise the pluralized
            // day count is inserted into the other string.
            val daysText = if (days == null) {
                formatter.formatString(2131886506)
            } else {
                formatter.formatString(
                    2131886516,
                    resProvider.getQuantityString(2131755024, days, days)
                )
            }
            AvailableProfileUiState(
                key,
                item.image,
                coverageLabel,
                megabytes,
                daysText,
                formatCurrency(item.price, item.priceCurrency),
            )
        }

        // Only the derived fields are replaced. Flags such as isLoading and selectedTab stay as
        // the caller set them.
        return state.copy(
            pages = pages,
            showTabBar = showTabBar,
            expiredCount = expiredCount,
            showAvailableSection = shouldShowAvailableSection,
            availableProfiles = availableUi,
        )
    }

    private fun onBuySpecialOffer(offer: SpecialOffer) {
        // The purchase spinner is set synchronously, before the purchase coroutine starts.
        updateState { it.copy(isPurchaseLoading = true) }
        viewModelScope.launch {
            // Paid by card as a plain bundle purchase; the coroutine tracks the purchase, clears the
            // spinner and reports the outcome.
            OnBuySpecialOfferCoroutine(offer, this@MobileDataMainViewModel)()
        }
    }

    private fun onAvailableProfileClick(plan: AvailableProfileEntry) {
        // Reuses the main loading flag while the most suitable plan is looked up and opened.
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            // This is the package-level onAvailableProfileClick, imported under another name so
            // the call does not resolve back to this private method. The loading flag clears only
            // after it returns.
            openMostSuitablePlan(plan)
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun deleteProfile(profile: Profile) {
        // The loading flag spans only the delete call. This method does not change the profile
        // fields itself.
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            deleteProfileUseCase.execute(profile)
            updateState { it.copy(isLoading = false) }
        }
    }

    // Unlike the Renew branch, this always passes a null subscription id with the Reactivate
    // source.
    private fun onProfileActionClick(
        profile: Profile,
        capacity: Int,
    ) {
        viewModelScope.launch {
            navigator.navigate(
                planDetailsRoute(
                    capacity,
                    profile.data.id,
                    null,
                    SourceArgs.Reactivate,
                )
            )
        }
    }
}
