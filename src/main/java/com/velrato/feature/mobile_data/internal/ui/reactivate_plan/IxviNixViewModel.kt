/*
 * Drives the screen shown when a plan cannot be reactivated as it is, turning each IxviNixAction
 * into state updates, analytics and navigation. OnArgsReceived must arrive first. It stores the
 * profile and reason that OnActionClick and OnCountriesClick read, and both do nothing until then.
 * The reason chooses the analytics error type, the main button's route and whether a country list
 * exists. Suggestion taps call a use case in viewModelScope, guarded by the isLoading flag in
 * state, then navigate by its result or show a popup.
 */
package com.velrato.feature.mobile_data.internal.ui.reactivate_plan

import androidx.lifecycle.viewModelScope
import app.analytics2.AttributionValue
import app.model3.AvailableProfileEntry
import app.model3.EsimBundleEntry
import app.model3.Result2
import app.model3.TimeRange
import mapper.toBundleArgs
import mapper.toBundleEntry
import app.navigation.mapper.toSupportedCountryArgs
import app.nav.result.RouteNavigator
import app.locale.formatDataAmount
import app.reactivate.IxviNixExceptionHandler
import app.reactivate.IxviNixStateMapper
import app.reactivate.IxviNixUiState
import app.reactivate.ScreenEnvironment
import app.reactivate.createPlanDetails
import app.sort.EsimLoadPlansAction
import common.createPopup
import app.ui3.MviViewModel
import app.usecase.NavigationUseCase
import app.usecase.invoke
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.Profile
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.SupportedCountriesRoute
import com.velrato.core.navigation.args.ReactivateReasonArgs
import kotlinx.coroutines.launch

internal class IxviNixViewModel(
    private val analytics: AnalyticsManager,
    getMdAvailableProfilesUseCase: EsimLoadPlansAction,
    private val mostSuitableProfileUseCase: NavigationUseCase,
    private val textProvider: ScreenEnvironment,
    val navigator: RouteNavigator
) : MviViewModel<IxviNixUiState, IxviNixAction, Any>(
    IxviNixUiState()
) {

    /**
     * Set only by the first OnArgsReceived; once it is non-null, any later arguments are blocked.
     */
    private var selectedProfile: Profile? = null
    /**
     * Stays null until arguments arrive, and while it is null, action and countries taps return
     * early.
     */
    private var reactivateReason: ReactivateReasonArgs? = null

    /**
     * Passed as the context of the suggestion coroutine, so an exception thrown by the use case
     * goes to it rather than to the result handling below.
     */
    private val exceptionHandler = IxviNixExceptionHandler(this)

    /**
     * Unlimited profiles get a fixed string. Any other profile is cast to TimeRange, and its
     * endTime, truncated to Int, is formatted as a data amount, so such a profile must be a
     * TimeRange.
     */
    fun getBalanceText(profile: Profile): String {
        return if (profile.status().isUnlimitedData) {
            textProvider.resources.getString(com.velrato.feature.mobile_data.R.string.plan_unlimited)
        } else {
            formatDataAmount((profile as TimeRange).endTime.toInt(), textProvider.resources)
        }
    }

    /**
     * Loaded once at construction. OnSuggestionClick indexes into this fixed list, so indexes from
     * the UI must follow the same order.
     */
    private val suggestions: List<AvailableProfileEntry> = getMdAvailableProfilesUseCase()

    /**
     * Only reasons that carry an esimBundle yield countries. OfferNotAvailable gives null, so the
     * countries tap does nothing for it.
     */
    private fun getOfferCountries(args: ReactivateReasonArgs): EsimBundleEntry? {
        return when (args) {
            is ReactivateReasonArgs.OfferNotAvailable -> null
            is ReactivateReasonArgs.OfferPriceChanged -> args.esimBundle.toBundleEntry()
            is ReactivateReasonArgs.OfferNotAvailableOnTheSim -> args.esimBundle.toBundleEntry()
            is ReactivateReasonArgs.ProviderNotAvailable -> args.esimBundle.toBundleEntry()
        }
    }

    override fun handleAction(action: IxviNixAction) {
        when (action) {
            is IxviNixAction.OnArgsReceived -> {
                // Arguments are applied only once
                if (selectedProfile != null) return
                selectedProfile = action.profile
                reactivateReason = action.reason

                // This when has no else branch, so it must cover every reason; a new reason needs
                // a branch here and in each other when on the reason.
                val errorType = when (action.reason) {
                    is ReactivateReasonArgs.OfferNotAvailable -> "package_not_available"
                    is ReactivateReasonArgs.ProviderNotAvailable -> "provider_not_available"
                    is ReactivateReasonArgs.OfferNotAvailableOnTheSim -> "package_not_available_on_this_sim"
                    is ReactivateReasonArgs.OfferPriceChanged -> "package_price_changed"
                }

                // data_remain is "unlimited", or endTime minus startTime for a TimeRange (start
                // 100, end 600 gives "500"), or the literal text "null" for any other profile.
                // balance_remain is the balance as text.
                analytics.trackEvent(
                    "reactivate_error_show",
                    mapOf(
                        "type" to AttributionValue.StringValue(errorType),
                        "data_remain" to AttributionValue.StringValue((if (action.profile.status().isUnlimitedData) "unlimited" else (action.profile as? TimeRange)?.let { it.endTime - it.startTime }?.toString() ?: "null")),
                        "balance_remain" to AttributionValue.StringValue(action.profile.status().balance.toString())
                    )
                )

                // The last argument tells the mapper whether the reason is OfferNotAvailable, the
                // only reason here without a bundle.
                updateState(IxviNixStateMapper(this, action.profile, action.reason, action.reason is ReactivateReasonArgs.OfferNotAvailable))
            }

            is IxviNixAction.OnActionClick -> {
                // Requires arguments first; before OnArgsReceived the tap is ignored.
                val currentArgs = reactivateReason ?: return
                val currentProfile = selectedProfile
                // A missing profile counts as not expired, because the comparison with true is
                // false for null.
                val isExpired = currentProfile?.status()?.isExpiredOrInactive() == true

                // OfferNotAvailable has no bundle, so it goes to plan type selection. Every other
                // reason opens details of its own bundle, with the expiry flag.
                val route: Route = when (currentArgs) {
                    is ReactivateReasonArgs.OfferNotAvailable -> MobileDataRoute.PlanTypeSelect(false)

                    is ReactivateReasonArgs.OfferPriceChanged ->
                        createPlanDetails(currentArgs.esimBundle, isExpired)

                    is ReactivateReasonArgs.OfferNotAvailableOnTheSim ->
                        createPlanDetails(currentArgs.esimBundle, isExpired)

                    is ReactivateReasonArgs.ProviderNotAvailable ->
                        createPlanDetails(currentArgs.esimBundle, isExpired)
                }
                navigator.navigate(route)
            }

            is IxviNixAction.OnBackClick -> navigator.navigateUp()
            is IxviNixAction.OnCountriesClick -> {
                val args = reactivateReason ?: return
                val offer = getOfferCountries(args) ?: return
                val countries = offer.countries.map { country ->
                    country.toSupportedCountryArgs()
                }
                // Both the mapped country list and the bundle's worldwide flag are passed to the
                // countries route.
                navigator.navigate(SupportedCountriesRoute.SupportedCountries(countries, offer.isWorldwide))
            }

            is IxviNixAction.OnSuggestionClick -> {
                // Taps are ignored while a request runs, so each call finishes before another can
                // start.
                if (state.isLoading) return
                // An index outside the suggestions list is ignored.
                val suggestion = suggestions.getOrNull(action.index) ?: return

                // Set before launch, so a tap that arrives before the coroutine runs is already
                // rejected.
                updateState { copy(isLoading = true) }

                viewModelScope.launch(exceptionHandler) {
                    // The result picks the route: a bundle's detail screen, a plan's details or a
                    // region's plan list. Both failure kinds show a popup instead.
                    when (val result = mostSuitableProfileUseCase(suggestion)) {
                        is Result2.Success -> {
                            when (val target = result.value) {
                                is NavigationUseCase.NavigationTarget.BundleDetailTarget -> {
                                    val entry = target.bundle
                                    val pos = target.position
                                    navigator.navigate(
                                        MobileDataRoute.QuavaVo(
                                            entry.id,
                                            entry.code,
                                            entry.name,
                                            position = pos
                                        )
                                    )
                                }

                                is NavigationUseCase.NavigationTarget.PlanTarget -> {
                                    // Plans reached from a suggestion always open details with the
                                    // expiry flag false.
                                    navigator.navigate(
                                        createPlanDetails(target.plan.toBundleArgs(), false)
                                    )
                                }

                                is NavigationUseCase.NavigationTarget.BundleTarget -> {
                                    val entry = target.bundle
                                    navigator.navigate(MobileDataRoute.RegionPlans(entry.name, entry.id))
                                }
                            }
                        }

                        is Result2.NetworkFailure,
                        is Result2.Failure -> {
                            // A Failure shows its own message, or the common error text when that
                            // message is null. A NetworkFailure always shows the connection error
                            // text.
                            val errorMsg = when (result) {
                                is Result2.Failure -> result.message ?: textProvider.resources.getString(com.velrato.feature.mobile_data.R.string.screen_reactivate_error_common)
                                else -> textProvider.resources.getString(com.velrato.feature.mobile_data.R.string.screen_reactivate_error_connection_brackets)
                            }
                            navigator.navigate(
                                createPopup(
                                    message = errorMsg
                                )
                            )
                        }
                    }
                    // Runs after a success or a failure result. If the use case throws, the
                    // exception handler takes over and this line is not reached.
                    updateState { copy(isLoading = false) }
                }
            }
        }
    }
}
