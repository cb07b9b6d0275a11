/*
 * Drives MainActivityViewModel, built from the AppBindings dependencies, with deep-link intents
 * against a local backend and a cached eSIM profile. The routes that links resolve to reach a
 * recorded ResultCallback. The test finishes and leaves the splash first, then opens each link and
 * idles the main looper until the expected number of routes has arrived. A product link resolves
 * through its region and data amount to a region plan, and a setup link through its ICC to the
 * cached eSIM's plan settings.
 */
package rules

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.callback.DeeplinkFactory
import app.common.callback.MappedDeeplink
import app.common.callback.ResultCallback
import app.model3.Result2
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.app.AppEvent
import com.velrato.app.MainActivityViewModel
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.PurchaseSource
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_splash.domain.SplashInteractor
import jobs.AppBindings
import jobs.EdgeRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mappers.toEsimPlan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Deep links with parameters: a region plan is found by its data amount, an eSIM's setup by its ICC. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRulesTest {

    /**
     * The cached eSIM whose icc the setup link names; the expected route is built from this same
     * object through toEsimPlan.
     */
    private val cached = EsimGoProfile(
        ProfileData(id = 7, isoName2 = "DE", regionId = 0, bundleId = 3, icc = "8949000000000000007", lpa = "smdp.example.com", lpaDisplay = "",
            code = "ACT-7", balance = 0.0, currency = "USD", titleCode = "DE", image = "", customName = null, active = true,
            expired = false, duration = 30, subscriptionUser = null, isWorldwide = false, startDate = "2026-12-01 10:00:00",
            endDate = "2099-12-31 10:00:00", purchaseDate = "2026-12-01 09:00:00", price = 9.9, isExpireViewed = false,
            coverage = arrayListOf(ProfileData.ProfileCountryShort(1, "Germany", "DE", 0.0)), isUnlimitedData = false, dailyUsage = null),
        mbTotal = 3072, mbUsed = 0, purchaseSource = PurchaseSource.DEFAULT)

    @Test
    fun productAndSetupLinksOpenThePlanTheirParametersName() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        runBlocking { app.profilesRepositoryImpl.addProfileToCache(cached) }
        // Kept apart from edges so that its calls are only ResultCallback routes, each with the
        // MappedDeeplink as its first argument.
        val routed = EdgeRecorder()
        val screen = with(app) {
            MainActivityViewModel(getSecurityLockEnabledUseCase, userAuthUseCase, lockStateUseCase, bundleDetailsUseCase, getLastPhoneNumberUseCase,
                splashStateRepository, setLockStateUseCase2, handleBinanceRedirectUseCase, getCachedProfilesUseCase, findSecondPhoneByIdUseCase,
                getRegionPlansUseCase, bundlesRepositoryImpl, getQuavaVoUseCase2, readPreferencesUseCase, attributionUseCase,
                sendAttributionToBackendIfPossibleUseCase, isNeedToAskFullScreenPermissionUseCase, markFullScreenPermissionUseCase, navigatorImpl,
                DeeplinkFactory, routed.of<ResultCallback>(), repositoryFetchUseCase, payPalDeepLinkHandler)
        }
        // The splash is finished on the main dispatcher and the looper idled before OnLeftSplash
        // is sent, all before any link is opened.
        CoroutineScope(Dispatchers.Main).launch { app.splashStateRepository.handleAction(SplashInteractor.SplashAction.Finish.INSTANCE) }
        shadowOf(Looper.getMainLooper()).idle()
        screen.handleAction(AppEvent.OnLeftSplash)
        fun routes() = routed.calls.map { it.second[0] as MappedDeeplink }
        // Waits until the route count reaches expectedRoutes or 5 seconds pass. The count is
        // cumulative, so a call expecting it to stay at 1 returns after a single pass.
        fun open(link: String, expectedRoutes: Int) {
            screen.handleAction(AppEvent.OnAppDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
            val deadline = System.currentTimeMillis() + 5_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            } while (routes().size < expectedRoutes && System.currentTimeMillis() < deadline)
        }

        // The 5100 link resolves to the region plan whose dataAmount is 5120, the 3000 link adds
        // no route, and the setup link adds the second.
        open("appesim://esim-product?code=europe&regionId=1&amount=5100", 1)
        open("appesim://esim-product?code=europe&regionId=1&amount=3000", 1)
        open("appesim://esim-setup?esimId=8949000000000000007", 2)
        // The expected plan is read through the same region-plans use case, so the comparison does
        // not depend on the backend's plan details.
        val europe5Gb = (runBlocking { app.getRegionPlansUseCase(1) } as Result2.Success).value.single { it.dataAmount == 5120 }
        assertEquals(listOf(DeeplinkFactory.fromBundle(europe5Gb, false), DeeplinkFactory.fromRoute(ZalviMexRoute.PlanSettings(cached.toEsimPlan()))),
            routes())
    }
}
