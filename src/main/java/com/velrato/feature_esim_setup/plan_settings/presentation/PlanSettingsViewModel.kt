/*
 * Backs the eSIM plan settings screen by turning a Profile into one UiState and turning screen
 * events into navigation, one-shot effects or coroutines. OnArgsReceived stores the route and
 * highlight flag, then binds a profile through bindProfile, which rebuilds the whole state from
 * the profile's data. The close, coverage, install, manual, QR and reactivate handlers read the
 * profile or route stored by that event, so it must arrive first; the profile-based handlers do
 * nothing while no profile is bound. The close, manual and QR handlers share one OneShotNavigator.
 * The first argument delivery also starts a collector that receives this view model.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import activation.buildActivationLink
import android.text.format.DateFormat
import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.EsimBundleType
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.core.navigation.SupportedCountriesRoute
import com.velrato.core.navigation.args.SupportedCountryArgs
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import app.locale.formatCurrency
import app.locale.formatDataAmount
import app.locale.formatDateTime
import app.locale.formatEntryTitle
import app.locale.formatThousands
import kotlinx.coroutines.launch
import mappers.toEsimPlan
import app.model3.TimeRange
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import esim.setup.state.ComposeSurfaceHolder
import esim.setup.state.ContextHolder
import esim.setup.state.CoverageUiState
import esim.setup.state.DailyUsage
import esim.setup.state.HeaderUiState
import esim.setup.state.InfoRowUiState
import esim.setup.state.UiState
import esim.setup.state.navigateIfAvailable
import esim.setup.state.resolveResetDay
import app.profile2.GetProfilesUseCase
import app.common.contract.ResourceProvider
import app.navigation.OneShotNavigator
import java.util.Date

/**
 * The dependencies and members marked internal can be reached by other code in the module, which
 * includes OnArgsReceivedCollector and ReactivateCoroutine, both constructed with this instance.
 */
class PlanSettingsViewModel(
    private val resources: ResourceProvider,
    private val text: ContextHolder,
    internal val navigator: RouteNavigator,
    private val analyticsManager: AnalyticsManager,
    internal val reactivateEsimUseCase: ReactivateEsimUseCase,
    internal val observeProfilesUseCase: GetProfilesUseCase,
    private val resultReporter: RouteResultStore,
) : MviViewModel<UiState, PlanSettingsEvent, PlanSettingsEffect>(UiState()) {

    /**
     * The close, manual and QR handlers use this one instance, so they share its navigation guard;
     * navigateOnce returns whether navigation took place.
     */
    private val processor = OneShotNavigator(navigator)

    /**
     * Last bound profile; once set, it wins over the profile carried in later OnArgsReceived
     * events, which then only trigger a rebind of the stored one.
     */
    internal var profile: Profile? = null
    private var planSettings: ZalviMexRoute.PlanSettings? = null
    /**
     * Copied from isEuiccEnabled and read by bindProfile to decide whether the QR code button is
     * highlighted.
     */
    private var highlighted = false

    /**
     * Ensures the collector is started at most once, however many times arguments are delivered.
     */
    private var isArgsReceived = false
    override fun onAction(action: PlanSettingsEvent) {
        when (action) {
            is PlanSettingsEvent.OnArgsReceived -> {
                // The flag and route are stored before bindProfile runs, because bindProfile reads
                // the flag when it builds the buttons.
                highlighted = action.isEuiccEnabled
                planSettings = action.route
                bindProfile(profile ?: action.profile)
                if (!isArgsReceived) {
                    isArgsReceived = true
                    // Launched in viewModelScope, so the collector is cancelled together with the
                    // view model.
                    viewModelScope.launch {
                        OnArgsReceivedCollector(this@PlanSettingsViewModel).run()
                    }
                }
            }

            PlanSettingsEvent.OnCloseClick -> {
                // The result is reported only when the back navigation actually happened
                val route = planSettings
                // navigateOnce is evaluated first, so navigation is attempted even when no route
                // was received; the stored result is cleared only when both conditions hold.
                if (processor.navigateOnce() && route != null) {
                    resultReporter.clearResult(route)
                }
            }

            PlanSettingsEvent.OnCoverageClick -> {
                val currentProfile = profile
                if (currentProfile != null) {
                    // Each coverage country is copied into SupportedCountryArgs inside an
                    // ArrayList; prices are shown only for worldwide plans.
                    navigator.navigate(
                        SupportedCountriesRoute.SupportedCountries(
                            countries = ArrayList(currentProfile.data.coverage.map { country ->
                                SupportedCountryArgs(
                                    id = country.id,
                                    country = country.country,
                                    code = country.code,
                                    price = country.tcPrice
                                )
                            }),
                            showPrices = currentProfile.data.isWorldwide
                        )
                    )
                }
            }

            PlanSettingsEvent.OnAutoInstallClick -> {
                val currentProfile = profile
                if (currentProfile != null) {
                    // Tracked only when a profile exists, so every tracked event is paired with an
                    // emitted effect.
                    analyticsManager.trackEvent("open_link_qr")
                    // The activation link is built from the profile's lpa and code and sent as a
                    // one-shot effect rather than state, so it is not delivered again on the next
                    // state render.
                    sendEffect(
                        PlanSettingsEffect.ActivateEsim(
                            lpaPlusCode = buildActivationLink(currentProfile.data.lpa, currentProfile.data.code)
                        )
                    )
                }
            }

            PlanSettingsEvent.OnManualClick -> {
                val currentProfile = profile
                if (currentProfile != null) {
                    // The route is forwarded only when its reopenOnReturn is true; otherwise null
                    // is passed, including when no route was received.
                    val reopenRoute = planSettings.takeIf { it?.reopenOnReturn == true }
                    processor.navigateIfAvailable(
                        navigator,
                        ZalviMexRoute.ZalviMex(
                            profile = currentProfile.toEsimPlan(),
                            reopenPlanSettings = reopenRoute,
                            "esim_setup_esim_setup",
                        )
                    )
                }
            }

            PlanSettingsEvent.OnQrClick -> {
                val currentProfile = profile
                if (currentProfile != null) {
                    // Same reopen rule as the manual flow: only a route with reopenOnReturn set is
                    // passed on.
                    val reopenRoute = planSettings.takeIf { it?.reopenOnReturn == true }
                    processor.navigateIfAvailable(
                        navigator,
                        ZalviMexRoute.QrCode(
                            profile = currentProfile.toEsimPlan(),
                            reopenPlanSettings = reopenRoute,
                        )
                    )
                }
            }

            PlanSettingsEvent.OnReactivateClick -> {
                val currentProfile = profile
                // isReactivating in the current state blocks a second launch while one is marked
                // running; this handler never sets the flag itself.
                if (currentProfile != null && !currentState.isReactivating) {
                    viewModelScope.launch {
                        ReactivateCoroutine(this@PlanSettingsViewModel, currentProfile).run()
                    }
                }
            }
        }
    }


    /**
     * Derives every field of the screen state from one profile and replaces the state in a single
     * update. Example: an active, started, unlimited profile that is not a TopConnectProfile and
     * has unthrottled daily usage gets the unlimited, validity and purchase rows, a High badge and
     * a HighSpeed progress block.
     */
    internal fun bindProfile(profile: Profile) {
        this.profile = profile
        val installed = highlighted
        // Read once, so the reset-time filter and resolveResetDay both compare against the same
        // instant.
        val now = System.currentTimeMillis()

        val data = profile.data
        // When formatDateTime yields null, a dash is shown; the end-date rows below reuse this
        // value.
        val endDate = formatDateTime(ProfileData.parseDate(data.endDate)) ?: "-"
        // Only a TopConnectProfile counts as assignable; the flag switches the title, the amount
        // value, the validity and end-date rows and the worldwide note.
        val isAsignable = profile is TopConnectProfile
        val title = when (isAsignable) {
            true -> resources.getString(2131886208)
            false -> data.formatEntryTitle(resources)
        }

        // More than one country gives a clickable plural count, exactly one shows that country's
        // name, and an empty list falls back to the entry title.
        val coverage = when {
            data.coverage.size > 1 -> CoverageUiState(
                text = resources.getQuantityString(2131755028, data.coverage.size, data.coverage.size),
                isClickable = true
            )

            data.coverage.size == 1 -> CoverageUiState(
                text = data.coverage.first().country,
            )

            else -> CoverageUiState(text = data.formatEntryTitle(resources))
        }

        // Assignable profiles show their balance in their currency; other profiles are read as a
        // TimeRange and show end minus start, converted to Int, as a data amount.
        val dataAmount = if (isAsignable) {
            formatCurrency(data.balance, data.currency)
        } else {
            val range = profile as TimeRange
            formatDataAmount((range.end - range.start).toInt(), resources)
        }

        val rows = mutableListOf<InfoRowUiState>()

        // Unlimited plans show a fixed text in this row instead of an amount.
        if (data.isUnlimitedData) {
            rows += InfoRowUiState(
                icon = 2131231747,
                label = resources.getString(2131886358),
                value = resources.getString(2131886991),
                isCritical = false,
            )
        } else {
            rows += InfoRowUiState(
                icon = 2131231747,
                label = resources.getString(2131886908),
                value = dataAmount,
                isCritical = false,
            )
        }

        if (!isAsignable) {
            val validityLabel = resources.getString(2131886507)
            // The duration both selects the plural form and fills the number in the text.
            val validityValue = resources.getQuantityString(2131755024, data.duration, data.duration)
            rows += InfoRowUiState(
                icon = 2131231213,
                label = validityLabel,
                value = validityValue,
                isCritical = false
            )
        }

        rows += InfoRowUiState(
            icon = 2131231746,
            label = resources.getString(2131886907),
            value = formatDateTime(ProfileData.parseDate(data.purchaseDate)) ?: "-",
            isCritical = false
        )

        // For an active assignable profile the end date is a normal row; an expired or inactive
        // profile of either kind gets the critical row below instead, so the two never both
        // appear.
        if (!data.isExpiredOrInactive() and isAsignable) {
            rows += InfoRowUiState(
                icon = 2131231748,
                label = resources.getString(2131886558),
                value = endDate,
                isCritical = false
            )
        }

        if (data.isExpiredOrInactive()) {
            rows += InfoRowUiState(
                icon = 2131231748,
                label = resources.getString(2131886387),
                value = endDate,
                isCritical = true
            )
        }

        // A plan counts as registered once it has a start date, and a worldwide plan always
        // counts; an unregistered plan is shown as not activated.
        val isRegistered = data.startDate != null || data.isWorldwide

        val showDailyUsage = data.isUnlimitedData && !data.isExpiredOrInactive() && isRegistered
        // Reactivation is offered only for expired or inactive profiles that are not assignable,
        // and whenever it is shown the controls and info are hidden.
        val showReactivate = data.isExpiredOrInactive() && !isAsignable
        val showControls = !showReactivate
        val showInfo = !showReactivate

        // The badge needs both visible daily usage and usage data; a throttled connection gives
        // Reduced, otherwise High.
        val speedBadge = if (showDailyUsage) {
            val dailyUsage = data.dailyUsage
            when (dailyUsage) {
                null -> null
                else -> when (dailyUsage.isThrottled) {
                    true -> PlanSettingsContract.SpeedBadge.Reduced
                    false -> PlanSettingsContract.SpeedBadge.High
                }
            }
        } else {
            null
        }

        val dailyUsage = if (showDailyUsage) {
            val usage = data.dailyUsage
            if (usage == null) {
                null
            } else {
                // --- Selected MB for display and ratios ---
                val prioMb = (usage.highSpeedDailyMb).toLong()
                // When no total is reported, the high-speed daily allowance is used as the total.
                val totalMb = usage.totalMb ?: prioMb

                // --- Common formatting ---
                val totalText = formatDataAmount(totalMb.toInt(), resources)
                val dlThrottledText = formatThousands(usage.throttledKbps)

                // --- Reset time, dropped when it is already in the past ---
                val resetAt = usage.nextResetAtMs.takeIf { (it ?: 0L) > now }

                if (usage.isThrottled) {
                    val text = if (resetAt == null) {
                        resources.getFormattedString(2131886968, totalText, dlThrottledText)
                    } else {
                        // Today or another day selects between two texts; the time is formatted
                        // with the device's time format from the held context.
                        val day = resolveResetDay(now, resetAt)
                        val resetRes = if (day == ResetDay.Today) {
                            2131886969
                        } else {
                            2131886970
                        }
                        val resetTimeText = (DateFormat.getTimeFormat(this.text.context).format(Date(resetAt)))
                        resources.getFormattedString(resetRes, totalText, dlThrottledText, resetTimeText)
                    }
                    DailyUsage.Reduced(
                        text = text,
                    )
                } else {
                    val usedMb = usage.getUsedMb()
                    if (usedMb != null) {
                        // Ratio 0..1
                        val ratio = usage.getUsedMb()?.let { used ->
                            (if (totalMb > 0) {
                                (used.toFloat() / totalMb.toFloat()).coerceIn(0f, 1f)
                            } else {
                                1f
                            })
                        }

                        ratio?.let { ratio ->
                            var resetLine: String? = null
                            // The reset line stays null when no future reset time remains.
                            if (resetAt != null) {
                                val day = resolveResetDay(now, resetAt)
                                val resetRes = if (day == ResetDay.Today) {
                                    2131886971
                                } else {
                                    2131886972
                                }
                                val time = DateFormat.getTimeFormat(this.text.context).format(Date(resetAt))
                                resetLine = resources.getFormattedString(resetRes, time)
                            }

                            // Amount line: used of total
                            val usedText = formatDataAmount(usedMb.toInt(), resources)
                            val amountText = resources.getFormattedString(
                                2131886967,
                                usedText,
                                totalText,
                            )

                            DailyUsage.HighSpeed(
                                amount = amountText,
                                progress = ratio,
                                resets = resetLine
                            )
                        }
                    } else {
                        null
                    }
                }
            }
        } else {
            null
        }

        // A new UiState is built on every bind, so any field not passed here takes its default
        // from UiState.
        val uiState = UiState(
            header = HeaderUiState(
                title = title,
                isoName2 = data.isoName2,
                isLocal = profile.bundleType == EsimBundleType.Local,
            ),
            coverage = coverage,
            rows = rows.toList(),
            showWorldwideNote = isAsignable,
            isNotActivated = !isRegistered,
            buttons = ComposeSurfaceHolder(
                highlightQrCode = installed && !showReactivate,
                showControls = showControls,
                showInfo = showInfo,
                showReactivate = showReactivate,
            ),
            speedBadge = speedBadge,
            dailyUsage = dailyUsage,
        )
        updateState { uiState }
    }
}
