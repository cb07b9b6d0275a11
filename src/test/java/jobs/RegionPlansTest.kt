/*
 * Runs the region plans view model against a LocalBackend server, first online and then with the
 * HTTPS proxy pointed at the closed port the server leaves behind. The same view model handles
 * both loads, so the second load shows whether an error wipes the plans already shown.
 * loadRegionPlans runs in runBlocking, and the main looper is idled before the error event is
 * read.
 */
package jobs

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_resources.R
import com.velrato.feature_buy_mobile_data.domain.GetRegionsPlansUseCase
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansViewModel
import com.velrato.feature_buy_mobile_data.region_plans.loadRegionPlans
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Country and region plans: a region's screen loads its plans from the server and keeps them for the plan screens; offline, the try-later message shows and the plans stay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegionPlansTest {

    @Test
    fun aRegionLoadsItsPlansAndOfflineShowsTheTryLaterMessage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Created inside the server block but read after it closes, hence lateinit.
        lateinit var screen: RegionPlansViewModel
        val closedPort = LocalBackend.start().use { server ->
            server.pointJvmHere()
            screen = RegionPlansViewModel(app.resourceProvider, GetRegionsPlansUseCase(app.bundlesNetworkService, app.bundlesRepository),
                app.planSelectNavigator, edges.of<SpAnalytics>())
            runBlocking { screen.loadRegionPlans(1, "Europe", context) }
            // The port is taken while the server runs and nothing listens on it once use closes
            // the server, which gives a closed port for the offline run.
            server.port()
        }
        val plans = screen.viewState.plans
        // Prices are sorted, so the order the server returns is not part of the check.
        assertEquals(listOf(5.5, 17.0, 39.0), plans.map { it.price }.sorted())
        assertFalse(screen.viewState.isLoading)
        // The loaded plans are also kept in the bundles repository under region id 1, where the
        // plan screens read them.
        assertEquals(plans, app.bundlesRepository.getBundlesByCountry()[1])

        // Offline: the platform proxy points at a closed port of this machine.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", closedPort.toString())
        // The finally block clears both proxy properties even when the load throws, so later tests
        // in the same JVM reach the network directly.
        try {
            runBlocking { screen.loadRegionPlans(2, "Asia", context) }
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
        // The error event is delivered through the main looper, so it is drained first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.message_general_error_internet_solve_later), screen.errorEvent.value)
        // Region 2's failed load leaves region 1's plans in view state.
        assertEquals(plans, screen.viewState.plans)
    }
}
