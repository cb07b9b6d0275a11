/*
 * Runs a top-up against a local backend. The test signs in as a temporary user, buys one eSIM
 * through the backend, then opens the plan-details screen for that eSIM with a 3072 amount. Bundle
 * loading runs on the main looper, which the test idles until loading ends. Paying must then open
 * the top-up dialog rather than the ordinary payment dialog.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import backend.markPaid
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_network.data.body.CheckoutPaymentRequest
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_details.data.ProfileUpdate
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Top up an existing eSIM: a bought eSIM's top-up screen offers its country's plans with the asked amount chosen, and pay opens the top-up payment dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopUpEsimTest {

    @Test
    fun anEsimsTopUpOffersItsPlansAndOpensTheTopUpPayment() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        // One recorder backs every stubbed interface below, so all of their calls land in the same
        // log.
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Signed in as the app's temporary user, as a purchase without an account is.
        runBlocking { with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken() }
        // The paymentId in this purchase's response is what markPaid needs; each !! fails the test
        // if that layer of the response is missing.
        val body = CheckoutPaymentRequest.Profile("DE-1024-7", "card", "en", null, "https://ok.example", "https://fail.example")
        // The billing exception: the test alone marks the purchase paid.
        server.markPaid(runBlocking { app.apiService.checkoutPurchaseProfile(body, null, null, null) }.body()!!.data!!.paymentId!!)
        // single() throws unless the purchase left exactly one profile on the account.
        val esim = runBlocking { app.userProfilesNetworkService.fetchProfiles() }.second.single()

        // Every call goes to the recorder except getSource, which answers "top_up" for any key.
        val analytics = object : SpAnalytics by edges.of<SpAnalytics>() {
            override fun getSource(sourceKey: String) = "top_up"
        }
        val screen = app.planDetailsScreen(analytics, edges.of<PlanDetailsNavigator>())
        screen.setPurchaseArgs(SpAnalytics.Source.TopUp, ProfileUpdate.TopUp(esim.data.id, 3072), null, null)
        // Waits at most 5 seconds; the do-while idles the looper at least once, so queued loading
        // starts before the first check.
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (screen.viewState.isBundleLoading && System.currentTimeMillis() < deadline)
        // Only keys are compared: each data amount with the set of durations offered for it, so
        // prices can change without breaking this.
        assertEquals(mapOf(1024 to setOf(7), 3072 to setOf(30), 10240 to setOf(30)), screen.viewState.bundles.mapValues { it.value.keys })
        assertEquals(3072 to 30, screen.viewState.selectedBundleParamsKey to screen.viewState.duration)

        // A top-up fills topUpDialogArgs and leaves paymentDialogArgs null; the code matches the
        // selected 3072 amount and 30 duration.
        screen.requestPaymentDialog()
        assertNull(screen.paymentDialogArgs.value)
        assertEquals("DE-3072-30", screen.topUpDialogArgs.value!!.esimBundle.paymentCode)
    }
}
