/*
 * Drives the onboarding paywall. When the bundle arguments arrive, it logs one analytics event
 * that describes the bundle. A close or back click then hands navigation to the onboarding helper,
 * which goes to the mobile data tab. Repeated clicks are debounced so that navigation runs only
 * once.
 */
package app.esim.paywall

import android.os.SystemClock
import app.analytics2.AttributionValue
import app.country.ui.OnboardingNavigationHelper
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.MainTab

class PaywallViewModel(
    private val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator,
    private val onboardingAbTest: OnboardingNavigationHelper,
) : MviViewModel<PaywallState, PaywallEvent, Nothing>(PaywallState) {

    /**
     * Holds the elapsed realtime of the last click that navigated, and is used only by the
     * debounce check below.
     */
    private var lastClickTime: Long = 0

    override fun handleAction(action: PaywallEvent) {
        when (action) {
            is PaywallEvent.OnArgsReceived -> {
                val bundle = action.esimBundle
                
                // Worldwide bundles are tagged ww_md and all others md.
                val wwType = if (bundle.isWorldwide) "ww_md" else "md"
                
                // Adding the pair yields a new ordered map that has paywall_type as its last
                // entry.
                analyticsManager.logEvent("onboarding_paywall_shown", linkedMapOf(
                    "type" to AttributionValue.StringValue(bundle.resolveBundleType().name),
                    "bundle" to AttributionValue.StringValue(bundle.name),
                    "data" to AttributionValue.StringValue(bundle.dataAmount.toString()),
                    "price" to AttributionValue.StringValue(bundle.price.toString()),
                    "currency" to AttributionValue.StringValue(bundle.currency),
                    "validity" to AttributionValue.StringValue(bundle.duration.toString()),
                    "topup_plan" to AttributionValue.BooleanValue(false),
                    "renew_plan" to AttributionValue.BooleanValue(false),
                ) + ("paywall_type" to AttributionValue.StringValue(wwType)))
            }
            PaywallEvent.OnBackClick, PaywallEvent.OnCloseClick -> {
                // A click within 600 ms of the last accepted one is dropped. For example, a second
                // tap 400 ms later is ignored because 400 < 600.
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DEBOUNCE_MS) return
                onboardingAbTest.navigateAfterOnboarding(navigator, MainTab.MobileData)
                // The timestamp is set only after navigation runs, so a dropped click does not
                // extend the quiet window.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    companion object {
        private const val CLICK_DEBOUNCE_MS = 600L
    }

}
