package rules

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model3.AvailableProfileEntry
import app.model3.AvailableProfileEntry.Coverage
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.usecase.NavigationUseCase.NavigationTarget
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import jobs.AppBindings
import jobs.EdgeRecorder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Mobile data: a plan suggested on my eSIMs opens the catalogue's plan for it: a global one the worldwide
 * plan priced closest in its currency, a local one its country's plans; one the catalogue cannot serve fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuggestedPlanRulesTest {

    @Test
    fun aSuggestedPlanResolvesToTheCataloguesPlanForIt() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val suggest = app.getMostSuitableProfileUseCaseImpl
        runBlocking {
            app.bundlesRepositoryImpl.loadCountries()
            // The worldwide plans as the start-up load keeps them (the app's key 5000).
            app.bundlesRepositoryImpl.setItems(5000, (app.getRegionPlansUseCase(5000) as Result2.Success).value)
        }
        fun open(coverage: Coverage, megabytes: Int?, price: Double, currency: String = "USD") =
            runBlocking { suggest(AvailableProfileEntry(coverage, 30, "", megabytes, price, currency)) }

        // Worldwide plans cost 9, 25 and 59.
        assertEquals(25.0, ((open(Coverage.Global, null, 22.0) as Result2.Success).value as NavigationTarget.PlanTarget).bundle.price, 0.0)
        val france = (open(Coverage.Local(AvailableProfileEntry.LocalInfo("fr")), 5120, 14.0) as Result2.Success).value as NavigationTarget.BundleDetailTarget
        assertEquals("FR" to 5120, france.bundle.code to france.position)
        assertEquals(listOf("Can't get suitable plan", "Can't get suitable plan"),
            listOf(open(Coverage.Global, null, 22.0, "EUR"), open(Coverage.Local(AvailableProfileEntry.LocalInfo("zz")), 1024, 4.0))
                .map { (it as Result2.Failure).message })
    }
}
