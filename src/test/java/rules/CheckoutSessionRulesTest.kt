/*
 * Runs ProcessPaymentUseCase for one plan against a local backend, with the test playing the
 * checkout web page. Whenever the recorded navigator opens a new WebCheckout route, the test
 * reports an outcome for that route's session through SessionResultHandler. It then checks the
 * results of a declined and a cancelled routed payment, and that each used its own session and
 * released it. Last, it checks that an unrouted store fails without opening a page.
 */
package rules

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import app.payment3.Failure
import app.payment3.PaymentOutcome
import app.payment3.PaymentResult
import app.payment3.PurchaseRequest
import app.payment3.Store
import backend.LocalBackend
import checkout.SessionResultHandler
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.usecase.payment.ProcessPaymentUseCase
import com.velrato.core.navigation.PaymentRoute
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import jobs.AppBindings
import jobs.EdgeRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Checkout sessions: a routed checkout opens its web page under a session of the app's session manager,
 * ends with what the page reports for that session and releases it; a method the app does not route fails at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutSessionRulesTest {

    @Test
    fun aWebCheckoutEndsWithWhatItsPageReports() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val opened = EdgeRecorder()
        // Analytics goes to a throwaway recorder, so opened holds only navigation calls, whose
        // first arguments are scanned for pages.
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), EdgeRecorder().of<AnalyticsManager>(), opened.of<RouteNavigator>())
        runBlocking { with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken() }
        val plan = PurchaseRequest.BundlePurchase("DE-3072-30", null, null, false)
        val pages = mutableListOf<PaymentRoute.WebCheckout>()

        /** Pays for [plan] with [store]; the page that opens reports [outcome] for its session. */
        fun pay(store: Store, outcome: PaymentOutcome? = null): PaymentResult {
            // Runs on IO so the main looper stays free for this loop to idle while the payment
            // waits for its page.
            val paying = CoroutineScope(Dispatchers.IO).async { app.processPaymentUseCase.invoke(ProcessPaymentUseCase.Params(store, plan)) }
            val deadline = System.currentTimeMillis() + 5_000
            while (!paying.isCompleted && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                // opened keeps every call, so pages already answered are skipped and each new page
                // gets exactly one report; outcome!! throws only if a page opens for a call given
                // no outcome.
                opened.calls.mapNotNull { it.second.firstOrNull() as? PaymentRoute.WebCheckout }.firstOrNull { it !in pages }?.let { page ->
                    pages += page
                    SessionResultHandler(app.sessionManager).invoke(SessionResultHandler.SessionAction.Session(page.sessionId, outcome!!))
                }
                Thread.sleep(10)
            }
            // Once the 5 seconds are up, await() still blocks until the payment ends.
            return runBlocking { paying.await() }
        }
        // The payment id is the last path segment of the page's pay URL, which the expected
        // results must carry.
        fun paymentId(page: PaymentRoute.WebCheckout) = page.payUrl.substringAfterLast('/')

        val declined = pay(Store.Routed("paypal"), PaymentOutcome.Declined("Card declined"))
        assertEquals(PaymentResult.Declined(paymentId(pages[0]), "Card declined"), declined)
        val cancelled = pay(Store.Routed("card"), PaymentOutcome.Cancelled)
        assertEquals(PaymentResult.Cancelled(paymentId(pages[1])), cancelled)
        // The two checkouts were given different sessions.
        assertTrue(pages[0].sessionId != pages[1].sessionId)
        // Each session is released once its checkout has ended.
        assertTrue(pages.all { page -> runBlocking { runCatching { app.sessionManager.loadPage(page.sessionId) } }.exceptionOrNull() is IllegalStateException })

        // PlayStore is not routed, so it fails with no payment id and opens no page; pages stays
        // at two, and no outcome is needed.
        assertEquals(PaymentResult.Failed(null, Failure.Unsupported(Store.PlayStore, plan)), pay(Store.PlayStore))
        assertEquals(2, pages.size)
    }
}
