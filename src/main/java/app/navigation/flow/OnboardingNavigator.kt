/*
 * Turns onboarding callbacks into navigation calls. A chosen number duration opens the phone
 * paywall with a month count, using NavMode.NewRoot. Capability selection and close act only when
 * the current tab is the adaptive onboarding route. Otherwise they do nothing.
 */
package app.navigation.flow

import app.navigation.mapper.toSecondPhoneNumberArgs
import app.navigation.mapper.BundleRouteMapper
import app.navigation.routeHashCode
import app.onboarding2.OnboardingCallbacks
import app.navigation2.NavigationHost
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.AdaptiveOnboardingRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import app.model3.EsimBundleEntry
import app.model3.SecondPhoneNumberEntry

class OnboardingNavigator(val navigator: RouteNavigator, val host: NavigationHost):
    OnboardingCallbacks {

    override fun showDuration(phoneNumber: SecondPhoneNumberEntry, numberDuration: NumberDuration) {
        // The entry is converted to route arguments before the month count is picked, so the
        // paywall receives both.
        val args = phoneNumber.toSecondPhoneNumberArgs()

        // The when is exhaustive over the enum, so a new NumberDuration value will not compile
        // until it gets a month count, such as OneYear giving 12.
        val months = when(numberDuration) {
            NumberDuration.OneMonth -> 1
            NumberDuration.ThreeMonths -> 3
            NumberDuration.OneYear -> 12
        }
        navigator.navigate(SecondPhoneRoute.PhonePaywall(args, months, "second_phone_phone_paywall"), NavMode.NewRoot)
    }

    override fun onCapabilitySelected(esimBundle: EsimBundleEntry) {
        // Uses the active host's current id, or the stored id when no host is active, and compares
        // it with the hash of the adaptive onboarding route class.
        val currentTabId = host.activeHost?.currentId ?: host.storedId
        if (currentTabId == AdaptiveOnboardingRoute.AdaptiveOnboarding::class.routeHashCode()) {
            navigator.navigate(MobileDataRoute.MdPaywall(BundleRouteMapper.map(esimBundle), "mobile_data_md_paywall"), NavMode.NewRoot)
        }
    }

    override fun onClose() {
        val currentTabId = host.activeHost?.currentId ?: host.storedId
        // In any other tab, closing is ignored. Inside adaptive onboarding it shows the no-match
        // route as a new root.
        if (currentTabId == AdaptiveOnboardingRoute.AdaptiveOnboarding::class.routeHashCode()) {
            navigator.navigate(AdaptiveOnboardingRoute.NoMatch(), NavMode.NewRoot)
        }
    }
}
