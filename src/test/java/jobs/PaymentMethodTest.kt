package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature_payment.domain.PaymentType.EcommPay
import com.velrato.feature_payment.domain.PaymentType.GooglePay
import com.velrato.feature_payment.domain.PaymentType.GoogleStore
import com.velrato.feature_payment.domain.PaymentType.PayPal
import com.velrato.feature_payment.domain.PaymentType.Thedex
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 13, payment method: the payment dialog offers, for each product, the methods the default remote config allows, with Binance held back for the server's US country. */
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
}
