package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import app.plans.ProductState
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.AuthRoute
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 38, promotions: signed out, the eSIM tab shows the server's special offers as cards, and buying one asks to sign in first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpecialOffersTest {

    @Test
    fun theOffersAreShownAndBuyingOneAsksToSignIn() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = with(app) {
            MobileDataMainViewModel(resourceFormatter, appResourceProvider, getProfilesUseCase2, getCachedProfilesUseCase, getProfilesUseCase,
                loadSpecialOffersUseCase, observeSpecialOffersUseCase, markSpecialOfferShownUseCase, changeProfileNameUseCase2, purchaseBundleUseCase,
                planPurchaseTracker, userAuthUseCase, analyticsTracker, selteTixUseCase, markSelteTixSeenUseCase, observeMdAvailableProfilesUseCase,
                getMostSuitableProfileUseCaseImpl, expiredPlansTabTrackerUseCase, expiredPlansTabTrackerUseCase,
                ReactivateEsimUseCase(bundleByIdUseCase, getQuavaVoUseCase2, getRegionPlansUseCase, analyticsTracker), deleteProfileUseCase,
                customerIoManagerImpl, observeBonusOfferUseCase, observeBonusArrivalUseCase, acknowledgeBonusArrivalUseCase, tabsState, navigatorImpl)
        }
        fun offers() = screen.currentState.pages.filterIsInstance<ProductState.OfferState>()
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (offers().isEmpty() && System.currentTimeMillis() < deadline)

        val offer = offers().single()
        assertEquals(1, offer.offerId)
        assertEquals(listOf("Germany 10 GB 30 days", "10 GB for a month at a lower price"), listOf(offer.card.name, offer.card.description))
        screen.handleAction(MobileDataAction.OnBuySpecialOfferClick(1))
        assertEquals(AuthRoute.SignIn(), edges.calls.last { it.first == "navigate" }.second[0])
    }
}
