package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_top_up_balance.TopUpBalanceNavigator
import com.velrato.feature_top_up_balance.TopUpInAppViewModel
import com.velrato.rep_user.domain.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Job 29, coin balance top-up: the server's one-time coin products are offered with the first chosen; the steppers stop at the ends; a signed-out tap goes back, a signed-in tap is logged and hands the chosen product to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinTopUpTest {

    @Test
    fun theCoinProductsAreOfferedAndASignedInTapBuysTheChosenOne() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val analytics = object : SpAnalytics by edges.of<SpAnalytics>() {
            override fun getSource(sourceKey: String) = "settings"
        }
        val screen = with(app) {
            TopUpInAppViewModel(getBillingSkusUseCase, getUserBalanceUseCase, getUserStatusUseCase, getBillingStateUseCase, setUserBalanceUseCase,
                edges.of<TopUpBalanceNavigator>(), analytics, requestInAppsUseCase)
        }
        runBlocking { app.requestInAppsUseCase.requestInApps() }
        val deadline = System.currentTimeMillis() + 5_000
        while (screen.viewState.inApps.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val offered = screen.viewState.inApps
        assertEquals(listOf("coins_500" to 4.99, "coins_1200" to 9.99), offered.map { it.id to it.price })
        assertEquals(offered[0], screen.viewState.selectedInApp)
        screen.dispatch(TopUpInAppViewModel.Action.SelectInApp(offered[1]))
        assertEquals(true to false, screen.viewState.minusEnabled to screen.viewState.plusEnabled)

        screen.onTopUpClick()
        assertEquals(listOf("navigateBack"), edges.calls.map { it.first })
        assertNull(screen.inAppEvent.value)

        app.userRepository.saveAuthToken("token-1", UserRepository.AuthProvider.Telegram)
        screen.onTopUpClick()
        assertEquals(offered[1], screen.inAppEvent.value)
        val (name, params) = edges.calls.last().second
        assertEquals("topup_click", name)
        assertEquals(AnalyticsValue.StringVal("coins_1200"), (params as Map<*, *>)["product_id"])
    }
}
