/*
 * Covers special offers on the eSIM tab against a LocalBackend. The first test builds the tab's
 * view model from AppBindings and waits for offer pages. It then checks the single offer's card
 * and that buying it while signed out navigates to sign-in. The second test fetches a temporary
 * user token and starts a bundle purchase on the IO dispatcher, then waits for its WebCheckout
 * navigation. It marks that payment paid on the server and replays the success URL through a
 * CheckoutViewModel. The awaited purchase must then return a profile whose ICC the server also
 * lists.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutAction
import app.checkout.CheckoutViewModel
import app.nav.result.RouteNavigator
import app.payment3.CheckoutResult
import app.payment3.PurchaseRequest
import app.payment3.Store
import app.plans.ProductState
import backend.LocalBackend
import backend.markPaid
import checkout.SessionResultHandler
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.usecase.purchase.PurchaseBundleUseCase
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.PaymentRoute
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Promotions: signed out, the eSIM tab shows the server's special offers as cards, and buying one asks to sign in first; a paid offer's purchase comes back with its eSIM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpecialOffersTest {

    /** The eSIM tab's view model as the component builds it. */
    private fun eSimTab(app: AppBindings) = with(app) {
        // Arguments are positional and must follow the constructor's order;
        // expiredPlansTabTrackerUseCase fills two consecutive parameters.
        MobileDataMainViewModel(resourceFormatter, appResourceProvider, getProfilesUseCase2, getCachedProfilesUseCase, getProfilesUseCase,
            loadSpecialOffersUseCase, observeSpecialOffersUseCase, markSpecialOfferShownUseCase, changeProfileNameUseCase2, purchaseBundleUseCase,
            planPurchaseTracker, userAuthUseCase, analyticsTracker, selteTixUseCase, markSelteTixSeenUseCase, observeMdAvailableProfilesUseCase,
            getMostSuitableProfileUseCaseImpl, expiredPlansTabTrackerUseCase, expiredPlansTabTrackerUseCase,
            ReactivateEsimUseCase(bundleByIdUseCase, getQuavaVoUseCase2, getRegionPlansUseCase, analyticsTracker), deleteProfileUseCase,
            customerIoManagerImpl, observeBonusOfferUseCase, observeBonusArrivalUseCase, acknowledgeBonusArrivalUseCase, tabsState, navigatorImpl)
    }

    /**
     * Idles the main looper and sleeps 10 ms at least once, then repeats until done is true or
     * five seconds pass. On timeout it returns without failing.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun theOffersAreShownAndBuyingOneAsksToSignIn() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = eSimTab(app)
        fun offers() = screen.currentState.pages.filterIsInstance<ProductState.OfferState>()
        // Waits until at least one offer page appears among the tab's pages.
        settle { offers().isNotEmpty() }

        // single fails if the server sent more than one offer, or none arrived before the
        // deadline.
        val offer = offers().single()
        assertEquals(1, offer.offerId)
        assertEquals(listOf("Germany 10 GB 30 days", "10 GB for a month at a lower price"), listOf(offer.card.name, offer.card.description))
        // The click uses offer id 1, checked above. Signed out, the last navigate call must target
        // the sign-in route with default arguments.
        screen.handleAction(MobileDataAction.OnBuySpecialOfferClick(1))
        assertEquals(AuthRoute.SignIn(), edges.calls.last { it.first == "navigate" }.second[0])
    }

    @Test
    fun aPaidOfferComesBackAsItsEsim() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Completes the temporary-user token fetch against the local backend before the purchase
        // starts.
        runBlocking { with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken() }
        // The purchase the tab starts for a signed-in user (sign-in itself goes through outside providers, which the stand-in refuses).
        val purchase = CoroutineScope(Dispatchers.IO).async {
            // Runs off the test thread, so the test can idle the looper and act on the checkout
            // while the purchase waits for its result.
            app.purchaseBundleUseCase.execute(PurchaseBundleUseCase.Params(Store.Routed("card"), PurchaseRequest.BundlePurchase("DE-10240-30", null, null, false), false, false))
        }
        // The purchase asks for payment by navigating to a WebCheckout route, so the test waits
        // until such a call is recorded.
        settle { edges.calls.any { it.second.firstOrNull() is PaymentRoute.WebCheckout } }
        val checkout = edges.calls.last { it.first == "navigate" }.second[0] as PaymentRoute.WebCheckout
        // The billing exception: the test alone marks the payment paid; then the pay page reaches its success address.
        server.markPaid(checkout.payUrl.substringAfterLast('/'))
        // A fresh checkout view model gets the recorded session's arguments, and intercepting the
        // success URL is expected to report success to the waiting purchase.
        CheckoutViewModel(SessionResultHandler(app.sessionManager), app.navigatorImpl).apply {
            onAction(CheckoutAction.OnArgsReceived(checkout.sessionId, checkout.payUrl, checkout.successUrl, checkout.failUrl, checkout.cancelUrl, checkout.closable))
            shouldIntercept(checkout.successUrl)
        }
        // Waits at most five seconds. The cast and !! fail the test unless the result is a success
        // carrying a profile.
        val esim = (runBlocking { withTimeout(5_000) { purchase.await() } } as CheckoutResult.Success).profile!!
        assertEquals("DE-10240-30", esim.data.code)
        // The server's profile list, the second part of the fetch result, must hold exactly this
        // eSIM's ICC.
        assertEquals(listOf(esim.data.icc), runBlocking { app.userProfilesNetworkService.fetchProfiles() }.second.map { it.data.icc })
    }
}
