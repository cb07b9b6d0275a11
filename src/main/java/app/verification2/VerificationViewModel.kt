/*
 * Handles verification screen actions without changing UI state. Received arguments are kept and
 * logged as an onboarding paywall event. Close and back both leave onboarding for the Numbers tab.
 * The info click opens details for the kept number. The verification click opens the
 * required-verification route.
 */
package app.verification2

import app.analytics2.AttributionValue
import app.country.ui.OnboardingNavigationHelper
import app.model3.PhoneNumber
import app.nav.result.RouteNavigator
import app.secondphone.nav.SecondPhoneNavigator
import app.ui3.MviViewModel
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.VerificationRoute

class VerificationViewModel(
    private val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator,
    private val onboardingAbTestNavigationHelper: OnboardingNavigationHelper,
) : MviViewModel<DefaultUiState, VerificationAction, Any>(
    DefaultUiState
) {

    /**
     * Set only by OnArgsReceived and null until then, so info clicks before the arguments arrive
     * do nothing.
     */
    private var selectedPhoneNumber: PhoneNumber? = null

    override fun onAction(action: VerificationAction) {
        when (action) {
            is VerificationAction.OnArgsReceived -> {
                val phoneNumber = action.phoneNumber
                val months = action.monthCount
                selectedPhoneNumber = phoneNumber
                // The KYC flag, geo code, type and price come from the number and months from the
                // arguments, while paywall_type is always "vn".
                analyticsManager.logEvent(
                    "onboarding_paywall_shown",
                    mapOf(
                        "kyc_required" to AttributionValue.BooleanValue(phoneNumber.isKycRequired),
                        "geo_code" to AttributionValue.StringValue(phoneNumber.countryCode),
                        "type" to AttributionValue.StringValue(phoneNumber.phoneType.value),
                        "price" to AttributionValue.DoubleValue(phoneNumber.price),
                        "months" to AttributionValue.IntValue(months),
                        "paywall_type" to AttributionValue.StringValue("vn")
                    ),
                )
            }
            // Close and back are handled the same way.
            VerificationAction.OnCloseClick,
            VerificationAction.OnBackClick -> {
                onboardingAbTestNavigationHelper.navigateAfterOnboarding(navigator, MainTab.Numbers)
            }

            VerificationAction.OnNumberInfoClick -> {
                selectedPhoneNumber?.let {
                    // Both trailing arguments are passed as null.
                    SecondPhoneNavigator.openNumberInfo(navigator, it, null, null)
                }
            }

            VerificationAction.OnVerificationClick -> {
                navigator.navigate(VerificationRoute.VerificationRequired(0))
            }
        }
    }
}
