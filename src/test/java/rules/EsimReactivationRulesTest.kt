package rules

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.PurchaseSource
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase.ReactivateEsimError
import jobs.AppBindings
import jobs.EdgeRecorder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * eSIM setup: reactivating an expired plan that the server no longer tops up falls back to the country's
 * current plans, takes the one closest to it, and tells a changed price apart from a plan that is just unavailable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsimReactivationRulesTest {

    /** An expired 5 GB, 30-day German plan bought for [price]. */
    private fun expired(price: Double) = EsimGoProfile(
        ProfileData(id = 7, isoName2 = "DE", regionId = 0, bundleId = 3, icc = "8949000000000000007", lpa = "smdp.example.com", lpaDisplay = "",
            code = "ACT-7", balance = 0.0, currency = "USD", titleCode = "DE", image = "", customName = null, active = false,
            expired = true, duration = 30, subscriptionUser = null, isWorldwide = false, startDate = "2026-11-01 10:00:00",
            endDate = "2026-12-01 10:00:00", purchaseDate = "2026-11-01 09:00:00", price = price, isExpireViewed = false,
            coverage = arrayListOf(ProfileData.ProfileCountryShort(1, "Germany", "DE", 0.0)), isUnlimitedData = false, dailyUsage = null),
        mbTotal = 5000, mbUsed = 1200, purchaseSource = PurchaseSource.DEFAULT)

    @Test
    fun aPlanWithoutTopUpsIsComparedWithTheClosestCurrentPlan() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val reactivate = with(app) { ReactivateEsimUseCase(bundleByIdUseCase, getQuavaVoUseCase2, getRegionPlansUseCase, analyticsTracker) }

        // The server sells DE 1 GB/7 d, 3 GB/30 d at 9.90 and 10 GB/30 d: the 30-day 3 GB plan is the closest.
        val changed = runBlocking { reactivate.reactivateEsim(expired(price = 9.99)) } as ReactivateEsimError.OfferPriceChanged
        assertEquals(Triple(3072, 30, 9.9), Triple(changed.offer.dataAmount, changed.offer.duration, changed.offer.price))
        assertEquals(ReactivateEsimError.OfferNotAvailable, runBlocking { reactivate.reactivateEsim(expired(price = 9.9)) })
        assertEquals(2, edges.calls.count { it.first == "logEvent" && it.second[0] == "reactivate_plan_failed" })
    }
}
