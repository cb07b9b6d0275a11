/*
 * Drives MainActivityViewModel with the arguments the component passes, taken from AppBindings.
 * Analytics and RouteNavigator are EdgeRecorder proxies, and ResultCallback is a second recorder,
 * so each route the view model hands on appears as a MappedDeeplink in that recorder's calls.
 * Links arrive as AppEvent.OnAppDeepLink intents. Routed links are held until the splash
 * repository has handled Finish and the view model has handled OnLeftSplash, while support and
 * rating come out as UiEffects on effectChannel. The discount test also needs the LocalBackend and
 * polls until a route arrives. The last test exercises NavigationHost on its own with a
 * hand-written stack navigator that applies popUpTo the way the test expects.
 */
package jobs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.callback.DeeplinkFactory
import app.common.callback.MappedDeeplink
import app.common.callback.ResultCallback
import app.nav.result.RouteNavigator
import app.navigation.ActivityDestination
import app.navigation.NavigationNode
import app.navigation.routeHashCode
import app.navigation2.NavTransition
import app.navigation2.NavigationHost
import app.navigation2.OverlayHost
import app.navigation2.StackNavigator
import app.navigation2.TabsState
import backend.LocalBackend
import com.google.common.collect.ImmutableSet
import com.velrato.app.AppEvent
import com.velrato.app.MainActivityViewModel
import com.velrato.app.UiEffect
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.ManageSubscriptionsRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.SettingsRoute
import com.velrato.core.navigation.SupportRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.core.navigation.args.BundleDiscountArgs
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.core.navigation.impl.engine.RouteResultStore
import com.velrato.feature_splash.domain.SplashInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.command.ScreenRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

/** Deep links: an app link waits for the splash to be left and then opens its route (buy coins with its source and amount, subscriptions once, choosing a number), support opens its thread's chat, rating asks for a rating, a discount link opens its plan with the discounted price; other schemes and actions are ignored. The navigation host keeps a route's parent below it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinksTest {

    /** The launcher activity's view model as the component builds it; what it routes goes to [routed]. */
    private fun mainScreen(app: AppBindings, routed: EdgeRecorder) = with(app) {
        // Routes go to the ResultCallback proxy from routed, kept apart from the analytics and
        // navigator calls recorded by the other recorder.
        MainActivityViewModel(getSecurityLockEnabledUseCase, userAuthUseCase, lockStateUseCase, bundleDetailsUseCase, getLastPhoneNumberUseCase,
            splashStateRepository, setLockStateUseCase2, handleBinanceRedirectUseCase, getCachedProfilesUseCase, findSecondPhoneByIdUseCase,
            getRegionPlansUseCase, bundlesRepositoryImpl, getQuavaVoUseCase2, readPreferencesUseCase, attributionUseCase,
            sendAttributionToBackendIfPossibleUseCase, isNeedToAskFullScreenPermissionUseCase, markFullScreenPermissionUseCase, navigatorImpl,
            DeeplinkFactory, routed.of<ResultCallback>(), repositoryFetchUseCase, payPalDeepLinkHandler)
    }

    @Test
    fun eachAppLinkOpensItsScreenOnceTheSplashIsLeft() {
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val routed = EdgeRecorder()
        val splash = app.splashStateRepository
        val screen = mainScreen(app, routed)
        // Runs what the view model posted to the main looper while it was built, before any link
        // is sent.
        shadowOf(Looper.getMainLooper()).idle()
        // Intents default to ACTION_VIEW; the action can be overridden to check that other actions
        // are ignored.
        fun open(link: String, action: String = Intent.ACTION_VIEW) = screen.handleAction(AppEvent.OnAppDeepLink(Intent(action, Uri.parse(link))))
        // Reads the first argument of each recorded ResultCallback call as the routed
        // MappedDeeplink, in order.
        fun routes() = routed.calls.map { it.second[0] as MappedDeeplink }
        // Drains effectChannel with tryReceive until it is empty, so each call returns only the
        // effects emitted since the previous call.
        fun effects() = generateSequence { screen.effectChannel.tryReceive().getOrNull() }.toList()

        // Sent while the splash is still showing, so the link has to be held.
        open("appesim://buy-coins?source=call&amount=5")
        // The splash finishes loading as LoadInitialDataUseCase ends it; the link still waits until the splash is left.
        CoroutineScope(Dispatchers.Main).launch { splash.handleAction(SplashInteractor.SplashAction.Finish.INSTANCE) }
        shadowOf(Looper.getMainLooper()).idle()
        // Finishing the splash alone releases nothing; the held link waits for OnLeftSplash.
        assertEquals(0, routed.calls.size)
        screen.handleAction(AppEvent.OnLeftSplash)
        // Released after leaving the splash: source=call becomes SourceArgs.Call and amount=5
        // becomes 5.
        assertEquals(listOf(DeeplinkFactory.fromRoute(TopUpBalanceRoute.TopUpBalance(SourceArgs.Call, 5))), routes())

        // After the splash is left, links route at once. A non-numeric amount gives the Deeplink
        // source and -1, subscription management is marked skipIfOnTop, and buy-number opens
        // ChooseBy. The https link and the ACTION_MAIN intent add nothing, so drop(1) leaves
        // exactly three new routes.
        open("appesim://buy-coins?amount=x")
        open("appesim://subscription-management")
        open("appesim://buy-number")
        open("https://example.com/support")
        open("appesim://my-numbers", Intent.ACTION_MAIN)
        assertEquals(listOf(DeeplinkFactory.fromRoute(TopUpBalanceRoute.TopUpBalance(SourceArgs.Deeplink, -1)),
            MappedDeeplink(ManageSubscriptionsRoute.ManageSubscriptions(), skipIfOnTop = true), DeeplinkFactory.fromRoute(SecondPhoneRoute.ChooseBy())), routes().drop(1))

        // Discards effects from earlier links so the next assertion sees only those from support
        // and rating.
        effects()
        open("appesim://support?threadId=t-7")
        open("appesim://rating")
        assertEquals(listOf(UiEffect.ShowSupportChat("t-7"), UiEffect.ShowRating), effects())
        // Still four routes in total: support and rating produce effects only.
        assertEquals(4, routed.calls.size)
    }

    @Test
    fun aDiscountLinkOpensItsPlanWithTheDiscountedPrice() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val routed = EdgeRecorder()
        val screen = mainScreen(app, routed)
        // Same splash release as in the first test: Finish on the main dispatcher, the looper
        // idled, then OnLeftSplash.
        CoroutineScope(Dispatchers.Main).launch { app.splashStateRepository.handleAction(SplashInteractor.SplashAction.Finish.INSTANCE) }
        shadowOf(Looper.getMainLooper()).idle()
        screen.handleAction(AppEvent.OnLeftSplash)

        // An unknown code opens nothing; the server's code opens its plan with the price after the discount.
        screen.handleAction(AppEvent.OnAppDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("appesim://esim-discount?code=NOPE"))))
        // NOPE is sent first, and single() below requires that it produced no route.
        screen.handleAction(AppEvent.OnAppDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("appesim://esim-discount?code=SPRING20"))))
        // The route arrives only after work that completes off the main looper, so the loop
        // alternates idling and short sleeps for up to 5 s until the first route is recorded.
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (routed.calls.isEmpty() && System.currentTimeMillis() < deadline)
        // A further wait and idle lets any late second route arrive, so single() would fail if the
        // NOPE link had also routed.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // The route must be PlanDetails, with its source and bundle taken from the backend's
        // answer.
        val plan = (routed.calls.single().second[0] as MappedDeeplink).route as MobileDataRoute.PlanDetails
        assertEquals(SourceArgs.Promo, plan.profileSource)
        assertEquals(listOf("FR-5120-30", 14.0, 5120, 30), plan.simBundle!!.run { listOf(paymentCode, price, dataAmount, duration) })
        // The bundle price 14.0 is paired with a discounted price of 11.2 in USD.
        assertEquals(BundleDiscountArgs(11.2, "USD"), plan.bundleDiscount)
    }

    /** A full screen registered under [parentRoute] (the app's own screens name no parent). */
    private fun screen(route: KClass<out Route>, parentRoute: Route?): NavigationNode = object : NavigationNode {
        override val destinations: KClass<out Route> = route
        override val isOverlay: Boolean = false
        override val isBackHandled: Boolean = false
        override val isTopLevel: Boolean = false
        override val presentation: Presentation = Presentation.FullScreen
        override val parent: Route? = parentRoute
    }

    @Test
    fun aChildReplacingItsParentOnTopOpensOverTheParent() {
        // Settings has no parent and Support names a Settings instance as its parent, which is the
        // case the host has to keep beneath the child.
        val host = NavigationHost(ScreenRegistry(ImmutableSet.of(screen(SettingsRoute.Settings::class, null),
            screen(SupportRoute.Support::class, SettingsRoute.Settings()))), RouteResultStore(), TabsState())
        // The destination ids of the stack, bottom first; a transition's popUpTo pops before the new id is added.
        val stack = mutableListOf(MainTabsRoute::class.routeHashCode(), SettingsRoute.Settings::class.routeHashCode())
        // getHistory and getCurrentId reflect the list, getSize always answers 0, and navigate and
        // popTo do nothing, so only navigateTo can change the stack.
        val navigator = object : StackNavigator {
            override fun getHistory(): List<Int> = stack.toList()
            override fun getCurrentId(): Int? = stack.lastOrNull()
            override fun getSize(): Int = 0
            override fun navigateTo(id: Int, route: Route, transition: NavTransition): Boolean {
                // Pops until the target id is on top, then pops the target itself when inclusive;
                // if the target is absent, the whole list empties.
                transition.popUpToDestinationId?.let { target ->
                    while (stack.isNotEmpty() && stack[stack.lastIndex] != target) stack.removeAt(stack.lastIndex)
                    if (transition.popUpToInclusive && stack.isNotEmpty()) stack.removeAt(stack.lastIndex)
                }
                // Adding to a list always succeeds, so navigateTo reports true.
                return stack.add(id)
            }
            override fun navigate(destination: ActivityDestination, route: Route) {}
            override fun popTo(id: Int, inclusive: Boolean): Boolean = false
        }
        // No overlays are open and none can be shown, so the host has to use the stack navigator.
        val overlays = object : OverlayHost {
            override fun overlayRoutes(): List<Route> = emptyList()
            override fun showOverlay(route: Route, node: NavigationNode): Boolean = false
            override fun closeOverlays() {}
        }
        // Replace is requested with the parent Settings on top; the expected stack still holds
        // Settings below Support, so Replace did not pop the parent.
        host.dispatch(SupportRoute.Support(), NavMode.Replace, null, navigator, overlays)
        assertEquals(listOf(MainTabsRoute::class.routeHashCode(), SettingsRoute.Settings::class.routeHashCode(),
            SupportRoute.Support::class.routeHashCode()), stack)
    }
}
