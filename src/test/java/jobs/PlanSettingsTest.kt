/*
 * Builds the plan settings view model from parts held by AppBindings and opens it on an active
 * plan. The test then replaces the stored plan list through the profiles repository with one in
 * which that plan has expired. Once the main looper runs, the view model is expected to show only
 * reactivation and to mark its last row critical.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.PurchaseSource
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEvent
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel
import esim.setup.state.ComposeSurfaceHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Plan settings: the open plan follows the stored plan list, and once it has expired it offers reactivation instead of the install controls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanSettingsTest {

    /**
     * Every profile built here has id 7 and the same dates, price and coverage, so two profiles
     * from this helper differ only in icc and the expired flag.
     */
    private fun plan(icc: String, expired: Boolean) = EsimGoProfile(
        ProfileData(id = 7, isoName2 = "DE", regionId = 0, bundleId = 3, icc = icc, lpa = "smdp.example.com", lpaDisplay = "",
            code = "ACT-7", balance = 0.0, currency = "USD", titleCode = "DE", image = "", customName = null, active = true,
            expired = expired, duration = 30, subscriptionUser = null, isWorldwide = false, startDate = "2026-12-01 10:00:00",
            endDate = "2026-12-31 10:00:00", purchaseDate = "2026-12-01 09:00:00", price = 9.99, isExpireViewed = false,
            coverage = arrayListOf(ProfileData.ProfileCountryShort(1, "Germany", "DE", 0.0)), isUnlimitedData = false, dailyUsage = null),
        mbTotal = 5000, mbUsed = 1200, purchaseSource = PurchaseSource.DEFAULT)

    @Test
    fun anExpiredPlanFromTheStoredListOffersReactivation() {
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = with(app) {
            PlanSettingsViewModel(appResourceProvider, contextHolder2, navigatorImpl, analyticsTracker,
                ReactivateEsimUseCase(bundleByIdUseCase, getQuavaVoUseCase2, getRegionPlansUseCase, analyticsTracker),
                getProfilesUseCase2, routeResultStore)
        }
        // Opens the screen on the active plan whose icc ends in 7, with eSIM support on and no
        // route.
        screen.onAction(PlanSettingsEvent.OnArgsReceived(plan("8949000000000000007", expired = false), isEuiccEnabled = true, route = null))
        // An active plan shows the QR highlight, the controls and the info, with no reactivation
        // and no critical row.
        assertEquals(ComposeSurfaceHolder(highlightQrCode = true, showControls = true, showInfo = true, showReactivate = false),
            screen.currentState.buttons)
        assertFalse(screen.currentState.rows.any { it.isCritical })

        runBlocking {
            // The new list holds another active plan first, then the same icc as the open plan,
            // now expired; both carry id 7.
            app.profilesRepositoryImpl.updateProfiles(listOf(plan("8949000000000000001", expired = false), plan("8949000000000000007", expired = true)))
        }
        // The stored-list update reaches the view model through posted main-looper work, so the
        // looper is drained before state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Compared with a holder given only showReactivate, so every other field must hold its
        // default.
        assertEquals(ComposeSurfaceHolder(showReactivate = true), screen.currentState.buttons)
        assertTrue(screen.currentState.rows.last().isCritical)
    }
}
