/*
 * Checks the My eSIMs screen's view model with no network. A system HTTPS proxy points at a closed
 * local port, so every request fails and the screen can only use the two eSIMs placed in the app's
 * cache. The test builds the view model from AppBindings and pumps the main looper until the plan
 * pages appear. It then checks the split into active and expired tabs, the expired counter, the
 * navigation routes for settings and rename, and the route taken when the bonus-arrival notice is
 * confirmed. Navigation is read from the EdgeRecorder's calls in the order they were made.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model3.BonusArrivalEntry
import app.nav.result.RouteNavigator
import app.plans.ProductState
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.PurchaseSource
import com.velrato.core.navigation.ChangeEsimBadgeRoute
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import kotlinx.coroutines.runBlocking
import mappers.toEsimPlan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My eSIMs: offline, a signed-in user's cached eSIMs split into active and expired tabs with the unseen expired ones counted; opening the expired tab clears the counter; an eSIM opens its settings and its rename; the bonus-arrival notice's OK opens the numbers tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyEsimsTest {

    /**
     * Builds a cached eSIM that differs only in id, ICC, expiry and end date; !expired and expired
     * fill two adjacent flags, so exactly one of them is true.
     */
    private fun esim(id: Int, icc: String, expired: Boolean, endDate: String) = EsimGoProfile(
        ProfileData(id, "FR", 0, 10, icc, "LPA:1\$smdp.example\$$icc", "", "", 0.0, "USD", "FR", "", null, !expired, expired, 7, null, false,
            "2026-01-01 00:00:00", endDate, "2026-01-01 00:00:00", 4.99, false, arrayListOf(), false, null),
        5120, 1024, PurchaseSource.DEFAULT)

    @Test
    fun theEsimsAreSplitByExpiryAndOpenTheirSettings() {
        // Offline: the platform proxy points at a closed port of this machine.
        val closedPort = LocalBackend.start().use { it.port() }
        // These JVM-wide properties are read by the default proxy selector, so they are set before
        // any binding makes a request.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", closedPort.toString())
        try {
            offline()
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }

    private fun offline() {
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // The end dates put one eSIM in the future and the other in the past, to match their
        // expired flags.
        val active = esim(1, "8901000000000000001", false, "2099-01-01 00:00:00")
        val expired = esim(2, "8901000000000000002", true, "2026-02-01 00:00:00")
        // As a purchase or an earlier load leaves them in the app's cache.
        runBlocking { app.profilesRepositoryImpl.addProfileToCache(expired); app.profilesRepositoryImpl.addProfileToCache(active) }
        // Saved credentials make this a signed-in user, the case whose cached eSIMs the screen
        // shows.
        app.authRepositoryImpl.saveCredentials("token-1", "refresh-1")
        val screen = with(app) {
            MobileDataMainViewModel(resourceFormatter, appResourceProvider, getProfilesUseCase2, getCachedProfilesUseCase, getProfilesUseCase,
                loadSpecialOffersUseCase, observeSpecialOffersUseCase, markSpecialOfferShownUseCase, changeProfileNameUseCase2, purchaseBundleUseCase,
                planPurchaseTracker, userAuthUseCase, analyticsTracker, selteTixUseCase, markSelteTixSeenUseCase, observeMdAvailableProfilesUseCase,
                getMostSuitableProfileUseCaseImpl, expiredPlansTabTrackerUseCase, expiredPlansTabTrackerUseCase,
                ReactivateEsimUseCase(bundleByIdUseCase, getQuavaVoUseCase2, getRegionPlansUseCase, analyticsTracker), deleteProfileUseCase,
                customerIoManagerImpl, observeBonusOfferUseCase, observeBonusArrivalUseCase, acknowledgeBonusArrivalUseCase, tabsState, navigatorImpl)
        }
        // The ICCs of the plan pages now shown, which depends on the selected tab.
        fun plans() = screen.currentState.pages.filterIsInstance<ProductState.PlanState>().map { it.icc }
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (plans().isEmpty() && System.currentTimeMillis() < deadline)

        // The active tab opens first, with only the active eSIM, the tab bar shown and one unseen
        // expired eSIM counted.
        assertEquals(listOf(active.data.icc), plans())
        assertTrue(screen.currentState.showTabBar)
        assertEquals(1, screen.currentState.expiredCount)
        assertTrue(screen.currentState.expiredTabCounterActive)
        screen.handleAction(MobileDataAction.OnTabSelected(ActiveExpiredTabUiState.EXPIRED))
        // A single pump with no sleep: the tab switch must be finished when it returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(expired.data.icc), plans())
        // Opening the expired tab turns the counter off.
        assertFalse(screen.currentState.expiredTabCounterActive)

        screen.handleAction(MobileDataAction.OnProfileClick(expired.data.icc))
        screen.handleAction(MobileDataAction.OnRenameProfile(active.data.icc))
        // Navigation calls are kept in the order the actions were handled: settings for the
        // expired eSIM, then rename for the active one.
        assertEquals(listOf(ZalviMexRoute.PlanSettings(expired.toEsimPlan(), true), ChangeEsimBadgeRoute.ChangeEsimBadge(active.data.icc, "change_esim_badge_change_esim_badge")),
            edges.calls.filter { it.first == "navigate" }.map { it.second[0] })

        // A bonus number has arrived: the notice's OK takes the user to the numbers tab.
        screen.bonusArrival = BonusArrivalEntry("+15550100", "2026-03-01 00:00:00")
        screen.handleAction(MobileDataAction.OnBonusArrivalConfirmed)
        val bonusDeadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (edges.calls.count { it.first == "navigate" } < 3 && System.currentTimeMillis() < bonusDeadline)
        assertEquals(MainTabsRoute(MainTab.Numbers), edges.calls.last { it.first == "navigate" }.second[0])
    }
}
