/*
 * Drives the number paywall flow through the app's real navigators, with route navigation and
 * analytics swapped for recording proxies from one EdgeRecorder. The recorder's calls list holds
 * each call's name and argument list. The quiz navigator opens the paywall, and the test checks
 * the recorded route and feeds it to the paywall view model. Both paywall navigators are then sent
 * back twice, once before and once after the notification permission is granted. Every assertion
 * reads recorded calls or view state, so nothing is drawn.
 */
package jobs

import android.Manifest
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import app.navigation.mapper.toSecondPhoneNumber
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallViewModel
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.NotificationsRoute
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.navigation.MdPaywallNavigatorImpl
import com.velrato.rep.numbers.domain.AddressRequirements
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Post-onboarding paywalls: the quiz opens the number paywall's route (new root) with the found number and duration, which the paywall reads and shows with its coupon panel kept; back from either paywall goes to the notification prompt while the notification access is still to be asked and, once granted, to its tab (numbers, mobile data) as the new root. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallsTest {

    /**
     * Records resource-id navigations instead of performing them, so the test can show that no
     * step takes the NavController path and every navigation goes through the recorded
     * RouteNavigator.
     */
    private class Nav(activity: ComponentActivity) : NavController(activity) {
        val sent = mutableListOf<Pair<Int, Bundle?>>()
        override fun navigate(resId: Int, args: Bundle?) {
            sent += resId to args
        }
    }

    @Test
    fun theNumberPaywallGetsTheFoundNumberAndLeavesByTheAccessState() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val edges = EdgeRecorder()
        // The proxies are handed to the bindings so that every analytics event and route
        // navigation the app objects make lands in edges.calls.
        val app = AppBindings(activity.application, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val nav = Nav(activity)
        // Both navigators get the recording controller before any navigation, so any resource-id
        // navigation would show up in nav.sent.
        app.adaptiveOnboardingNavigator.setNavController(nav)
        app.phonePaywallNavigator.setNavController(nav)
        // Positional arguments; the round-trip assertion compares the whole value, so every field
        // has to survive the mapping onto the route and back.
        val number = SecondPhoneNumber("New York", "+15550100", "(555) 0100", 4.99, true, true, false, NumberType.LOCAL, "US", false,
            AddressRequirements.NONE, PhoneProvider.Twilio, "NY", 5, false)

        app.adaptiveOnboardingNavigator.navigateToSecondNumberDuration(number, NumberDuration.ThreeMonths)
        // At this point the only navigate call is the paywall opening; its argument list
        // destructures into the route and the navigation mode.
        val (route, mode) = edges.calls.single { it.first == "navigate" }.second
        assertEquals(NavMode.NewRoot, mode)
        route as SecondPhoneRoute.PhonePaywall
        // ThreeMonths reaches the route as a months count of 3.
        assertEquals(3, route.monthsCount)
        // The paywall reads the number back off the route.
        assertEquals(number, route.phone.toSecondPhoneNumber())

        val paywall = PhonePaywallViewModel(edges.of<SpAnalytics>(), app.phonePaywallNavigator)
        // The coupon panel is opened before the number is set, so the expected state (number,
        // true) shows that SetInitData keeps the open flag rather than resetting it.
        paywall.dispatch(PhonePaywallViewModel.Action.ChangeHasCouponOpenState(true))
        paywall.dispatch(PhonePaywallViewModel.Action.SetInitData(route.phone.toSecondPhoneNumber()))
        assertEquals(PhonePaywallViewModel.ViewState(number, true), paywall.viewState)

        // A second paywall navigator built on the same remote-config repository, so both paywalls'
        // back behaviour is compared under the same permission state.
        val esimPaywall = MdPaywallNavigatorImpl(OnboardingAbTestNavigationHelperImpl(activity.application, app.esimRemoteConfigRepo), edges.of<RouteNavigator>())
        paywall.navigator.navigateBack()
        esimPaywall.navigateBack()
        // Granting the permission between the two pairs of back calls splits the expected routes:
        // the first pair is taken without it, the second with it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        paywall.navigator.navigateBack()
        esimPaywall.navigateBack()
        assertEquals(emptyList<Int>(), nav.sent.map { it.first })
        // drop(1) skips the paywall opening recorded earlier; the permission routes are sent with
        // no mode argument, while each tab route is sent as a new root.
        assertEquals(listOf(listOf(NotificationsRoute.NotificationPermission()), listOf(NotificationsRoute.NotificationPermission()),
            listOf(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot), listOf(MainTabsRoute(MainTab.MobileData), NavMode.NewRoot)),
            edges.calls.filter { it.first == "navigate" }.drop(1).map { it.second })
    }
}
