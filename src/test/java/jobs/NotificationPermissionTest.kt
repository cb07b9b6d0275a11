/*
 * Checks the notification-permission view model's logging and where it sends the user next. The
 * fragment's NavController is replaced by a subclass that only records calls, and analytics and
 * route navigation go to the EdgeRecorder. Each step pumps the main looper by one second of fake
 * time, and the test then compares the recorded logs and navigations. Those records show the
 * choice never uses the NavController: moving on goes through the route navigator, to the main
 * screen or to the held purchase.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel
import com.velrato.core.navigation.UnauthorizedPurchaseRoute
import com.velrato.core.navigation.args.PurchaseTypeArgs
import com.velrato.navigation.R
import com.velrato.rep_user.domain.TempUserRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Notification-permission prompt: each chosen status is logged, only a finished choice or a refusal moves on, an allow asks for the permission instead; next is the main screen, or the purchase a temporary user holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionTest {

    /** The fragment's NavController: records where it is sent. */
    private class Nav(context: Context) : NavController(context) {
        /**
         * Every assertion expects this to stay empty, which shows the flow never navigates through
         * the NavController.
         */
        val sent = mutableListOf<Pair<Int, Bundle?>>()
        /**
         * Only the resource-id-with-bundle overload is overridden to record instead of navigating.
         */
        override fun navigate(resId: Int, args: Bundle?) {
            sent += resId to args
        }
    }

    @Test
    fun theStatusIsLoggedAndAFinishedChoiceMovesOnToTheMainScreenOrTheHeldPurchase() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val nav = Nav(context)
        // The navigator gets the recording controller before the view model is built on top of it.
        app.notificationPermissionNavigator.setNavController(nav)
        val screen = NotificationPermissionViewModel(edges.of<SpAnalytics>(), app.notificationPermissionNavigator)
        // Runs main-looper tasks that fall due within one second of Robolectric's fake clock, with
        // no real waiting.
        val later = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        later()

        // Allowed but not finished: nothing navigates, though the status is still logged.
        screen.onStatusChosen(isAllowed = true, isFinished = false)
        assertEquals(0, nav.sent.size)
        // Refused and finished moves on, through the route navigator rather than the
        // NavController.
        screen.onStatusChosen(isAllowed = false, isFinished = true)
        assertEquals(0, nav.sent.size)
        // The main screen's Numbers tab opened as a new root.
        val main = "navigate" to listOf(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
        assertEquals(listOf(main), edges.calls.filter { it.first == "navigate" })
        // One status event per choice, in call order: true from the first choice, then false from
        // the second.
        assertEquals(listOf(true, false), edges.calls.filter { it.first == "logEvent" && it.second[0] == "push_notifications_status_chosen" }
            .map { ((it.second[1] as Map<*, *>)["status"] as AnalyticsValue.BooleanVal).boolean })

        later()
        runBlocking {
            // UNDISPATCHED runs the collector up to its first suspension at once, so it is
            // subscribed before onContinueClicked emits and cannot miss the event.
            val asked = async(start = CoroutineStart.UNDISPATCHED) { screen.requestPermissionEvents.first() }
            screen.onContinueClicked(true)
            asked.await()
        }
        assertEquals(0, nav.sent.size)
        // Allowing asks for the permission and adds no navigation, so the only navigation recorded
        // is still the main screen.
        assertEquals(listOf(main), edges.calls.filter { it.first == "navigate" })

        // With a second-phone purchase held for the temporary user, continuing leads to that
        // purchase instead of the main screen.
        app.tempUserRepository.saveSuccessPurchase(TempUserRepository.SuccessPurchase.SecondPhone)
        runBlocking { screen.onContinueClicked(false) }
        assertEquals(0, nav.sent.size)
        assertEquals("navigate" to listOf(UnauthorizedPurchaseRoute.UnauthorizedPurchase(PurchaseTypeArgs.SecondPhone, "unauthorized_purchase_unauthorized_purchase"), NavMode.NewRoot),
            edges.calls.last { it.first == "navigate" })
    }
}
