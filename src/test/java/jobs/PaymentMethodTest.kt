package jobs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import backend.markPaid
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_network.data.body.PayPalPurchaseProfileBody
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_payment.domain.PayPalDeepLinkHandler
import com.velrato.feature_payment.domain.PaymentType.EcommPay
import com.velrato.feature_payment.domain.PaymentType.GooglePay
import com.velrato.feature_payment.domain.PaymentType.GoogleStore
import com.velrato.feature_payment.domain.PaymentType.PayPal
import com.velrato.feature_payment.domain.PaymentType.Thedex
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_plans.domain.EsimBundle
import kotlinx.coroutines.runBlocking
import com.velrato.rep_user.domain.TempUserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Payment method: the payment dialog offers, for each product, the methods the default remote config allows, with Binance held back for the server's US country; a plan paid with PayPal gets its order, but no PayPal page opens; back from PayPal, an order nobody approved is not captured, an approved one completes the purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodTest {

    @Test
    fun eachProductIsOfferedItsConfiguredMethods() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        app.ipLocationRepository.tryToGetCountryByIp()
        val deadline = System.currentTimeMillis() + 5_000
        while (app.ipLocationRepository.countryCode == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("US", app.ipLocationRepository.countryCode)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PaymentBackupViewModel(app.unifiedPaymentManager)
        fun offered(mobileData: Boolean, subscription: Boolean): List<Any> {
            dialog.initPaymentsClient(activity, mobileData, subscription)
            shadowOf(Looper.getMainLooper()).idle()
            return dialog.viewState.availablePayments
        }
        assertEquals(listOf(GooglePay, PayPal, EcommPay, Thedex), offered(mobileData = true, subscription = true))
        assertEquals(listOf(GooglePay, PayPal, EcommPay), offered(mobileData = false, subscription = true))
        assertEquals(listOf(GooglePay, GoogleStore), offered(mobileData = false, subscription = false))
    }

    @Test
    fun aPayPalOrderIsCapturedOnlyOnceApproved() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val analytics = object : SpAnalytics by edges.of<SpAnalytics>() {
            override fun getSource(sourceKey: String) = "search"
        }
        fun settle(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(10)
            } while (!done() && System.currentTimeMillis() < deadline)
        }
        val plans = runBlocking { GetQuavaVoUseCase(app.bundlesNetworkService, app.bundlesRepository).getQuavaVo(1, "DE") }
        @Suppress("UNCHECKED_CAST") val plan = (plans as OperationResult.ResultSuccess<List<EsimBundle>>).data.single { it.paymentCode == "DE-1024-7" }
        val screen = app.planDetailsScreen(analytics, edges.of<PlanDetailsNavigator>())
        screen.setPurchaseArgs(SpAnalytics.Source.Search, null, null, plan)

        // The dialog's PayPal row (option three) with the host activity: the server makes the order (signing in the app's
        // temporary user first), and the stand-in PayPal service opens no page, so the dialog comes back in fallback mode.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        screen.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.PayPal, false, activity)
        settle { screen.captureDialogArgs.value != null && !screen.viewState.isLoading }
        assertTrue(screen.captureDialogArgs.value!!.fallbackMode)
        assertEquals(emptyList<Any>(), runBlocking { app.userProfilesNetworkService.fetchProfiles() }.second)

        // Back from PayPal with an order (the return link the app handles): unapproved, its capture is refused and the dialog
        // comes back; once its payer approved it (the test marks it paid, as PayPal would), it is captured and the purchase
        // completes (the profile check polls three times, 5 s apart).
        val order = runBlocking { app.esimApiService.paypalPurchaseProfile(PayPalPurchaseProfileBody(plan.paymentCode, null)) }.data!!.orderId
        val paypalReturn = PayPalDeepLinkHandler(app.payPalStatusPaymentManager, app.payPalMdPaymentResultManager,
            app.payPalMdSubscriptionPaymentResultManager, app.coroutineScope)
        screen.captureDialogArgs.value = null
        paypalReturn.handlePurchaseReturn(Intent(), order, md = true)
        settle { screen.captureDialogArgs.value != null && !screen.viewState.isLoading }
        assertTrue(screen.captureDialogArgs.value!!.fallbackMode)
        assertNull(app.tempUserRepository.getSuccessPurchase())

        screen.captureDialogArgs.value = null
        server.markPaid(order)
        paypalReturn.handlePurchaseReturn(Intent(), order, md = true)
        settle { app.tempUserRepository.getSuccessPurchase() != null }
        assertEquals(TempUserRepository.SuccessPurchase.MobileData, app.tempUserRepository.getSuccessPurchase())
        assertNull(screen.captureDialogArgs.value)
    }
}
