/*
 * Drives the balance top-up flows against a local backend, apart from one test that starts no
 * server. TopUpInAppViewModel is checked for its product list, stepper limits and tap handling
 * before and after an auth token is saved. TopUpAmountViewModel starts a card payment through the
 * payments helper, its result activity is fed a result by reflection, and the user's balance is
 * then reread from the server. EcompayPaymentManagerImpl runs directly with an API whose success
 * call throws, and the Thedex path runs from the helper on its own scope. The extension functions
 * at the end assemble the PayPal handler and SpPaymentsVMHelper from AppBindings.
 */
package jobs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import backend.paymentAmounts
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.PaymentRoute
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SpEcompaySuccessBody
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_top_up_balance.TopUpBalanceNavigator
import com.velrato.feature_top_up_balance.SpPaymentsVMHelper
import com.velrato.feature_top_up_balance.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.TopUpInAppViewModel
import com.velrato.feature_top_up_balance.data.EcompayPaymentManagerImpl
import com.velrato.feature_top_up_balance.domain.BinanceTopUpUseCase
import com.velrato.feature_top_up_balance.domain.GetMixedInAppsUseCase
import com.velrato.feature_top_up_balance.domain.PayPalTopUpUseCase
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.feature_top_up_balance.domain.ThedexTopUpUseCase
import com.velrato.feature_top_up_balance.domain.TopUpPaymentUseCase
import com.velrato.feature_top_up_balance.domain.WebpayTopUpUseCase
import com.velrato.feature_top_up_balance.domain.handlers.BinanceSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.EcommPaySpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.PayPalSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.ThedexSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.WebPaySpPaymentHandler
import com.velrato.feature_payment.domain.CheckPaymentStatusUseCase
import com.velrato.feature_payment.domain.usecases.PayPalCaptureUseCase
import com.velrato.ecommpay.EcompayResultActivity
import com.velrato.rep_second_phone.data.BinanceSpNetworkServiceImpl
import com.velrato.rep_second_phone.data.ThedexSpNetworkServiceImpl
import com.velrato.rep_second_phone.data.WebpaySpNetworkServiceImpl
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.GetUserCheckoutDataUseCase
import com.velrato.rep_user.domain.UserRepository
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Coin balance top-up: the server's one-time coin products are offered with the first chosen; the steppers stop at the ends; a signed-out tap goes back, a signed-in tap is logged and hands the chosen product to the store; paid by card, the signed payment screen gives no payment, so nothing is credited, and a failed card confirmation is logged with its reason; a Thedex top-up (the dialog's first row) asks the server for its amount to the cent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinTopUpTest {

    @Test
    fun theCoinProductsAreOfferedAndASignedInTapBuysTheChosenOne() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Every SpAnalytics call goes to the recorder except getSource, which always reports
        // settings.
        val analytics = object : SpAnalytics by edges.of<SpAnalytics>() {
            override fun getSource(sourceKey: String) = "settings"
        }
        val screen = with(app) {
            TopUpInAppViewModel(getBillingSkusUseCase, getUserBalanceUseCase, getUserStatusUseCase, getBillingStateUseCase, setUserBalanceUseCase,
                edges.of<TopUpBalanceNavigator>(), analytics, requestInAppsUseCase)
        }
        // The in-app products are requested up front; the screen then receives them while the loop
        // idles the looper for up to 5 s.
        runBlocking { app.requestInAppsUseCase.requestInApps() }
        val deadline = System.currentTimeMillis() + 5_000
        while (screen.viewState.inApps.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val offered = screen.viewState.inApps
        // Only the two coin products, each as its id and price, in the server's order.
        assertEquals(listOf("coins_500" to 5.0, "coins_1200" to 12.0), offered.map { it.id to it.price })
        // With no choice made yet, the first product is selected.
        assertEquals(offered[0], screen.viewState.selectedInApp)
        screen.dispatch(TopUpInAppViewModel.Action.SelectInApp(offered[1]))
        // With the last of two products selected, minus is enabled and plus disabled, since
        // nothing lies above it.
        assertEquals(true to false, screen.viewState.minusEnabled to screen.viewState.plusEnabled)

        // No auth token is saved yet, so the tap only navigates back: that is the only recorded
        // call, and no product is handed on.
        screen.onTopUpClick()
        assertEquals(listOf("navigateBack"), edges.calls.map { it.first })
        assertNull(screen.inAppEvent.value)

        // Saving a token is what turns the next tap into a purchase.
        app.userRepository.saveAuthToken("token-1", UserRepository.AuthProvider.Telegram)
        screen.onTopUpClick()
        // The inAppEvent now carries the selected second product.
        assertEquals(offered[1], screen.inAppEvent.value)
        // The last recorded call's argument list is destructured into the event name and the
        // parameter map.
        val (name, params) = edges.calls.last().second
        assertEquals("topup_click", name)
        assertEquals(AnalyticsValue.StringVal("coins_1200"), (params as Map<*, *>)["product_id"])
    }

    @Test
    fun aCardTopUpGetsItsSignedScreenAndStaysUnpaid() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Kept so the user can be reread from the server at the end.
        val refreshUser = RefreshUserDataUseCase(app.userRepository, app.userNetworkService)
        // Gives the session a temporary user token before any payment call is made.
        runBlocking { FetchTempUserTokenUseCase(app.tempUserRepository, app.tempUserNetworkService, refreshUser).fetchTempUserToken() }
        val analytics = object : SpAnalytics by edges.of<SpAnalytics>() {
            override fun getSource(sourceKey: String) = "settings"
        }
        // One PayPal handler is given both to the helper and to the screen.
        val payPal = app.payPalSpPaymentHandler(analytics)
        val screen = with(app) {
            TopUpAmountViewModel(getUserBalanceUseCase, getUserStatusUseCase, GetMixedInAppsUseCase(inAppsRepository, requestInAppsUseCase),
                edges.of<TopUpBalanceNavigator>(), analytics, getBillingSkusUseCase, getBillingStateUseCase, spPaymentsHelper(analytics, payPal), payPal,
                esimRemoteConfigRepo)
        }
        fun settle(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 5_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            } while (!done() && System.currentTimeMillis() < deadline)
        }
        settle { screen.viewState.selectedIA != null } // the screen's own load has ended
        val product = screen.inApps.first()
        assertEquals(5.0 to 5.0, product.priceCoins to product.price)
        assertEquals(screen.inApps.map { it.priceCoins }.distinct(), screen.inApps.map { it.priceCoins }) // each amount once

        // The top-up dialog's card row (onSkipAction): the server signs the payment screen's parameters for the app's payment id.
        val outcome = mutableListOf<String>()
        // Success appends success, a failure appends the first item of its pair, and the loading
        // callback drives the screen's loading flag; outcome stays empty only if neither
        // completion callback runs.
        screen.spPaymentsHelper.payEcommPay(product, screen.viewModelScope, { outcome += "success" }, { outcome += it.first },
            { screen.dispatch(TopUpAmountViewModel.Action.ChangeLoading(it)) }, true, false)
        // peekNextStartedActivity leaves the queued intent in place; nextStartedActivity on the
        // following line takes it off.
        settle { shadowOf(context).peekNextStartedActivity() != null }
        val paymentScreen = shadowOf(context).nextStartedActivity
        // The started screen is the result activity, which carries the payment info as a JSON
        // extra.
        assertEquals(EcompayResultActivity::class.java.name, paymentScreen.component!!.className)
        // The server filled in a non-blank signature in that JSON.
        assertFalse(org.json.JSONObject(paymentScreen.getStringExtra("EXTRA_PAYMENT_INFO")!!).getString("signature").isBlank())
        assertEquals(listOf("balance top-up" to 5.0), server.paymentAmounts().values.toList()) // what its page asks (500 cents)

        // The stand-in payment service takes no payment and answers "cancelled" through a pending result, which Robolectric does
        // not deliver: the test hands that answer to the screen. The top-up ends quietly and no balance is added.
        val resultScreen = Robolectric.buildActivity(EcompayResultActivity::class.java).create().get()
        // onActivityResult is protected in Activity, so it is reached by reflection and made
        // accessible; the codes and the empty intent are passed as they stand.
        EcompayResultActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Intent::class.java).apply { isAccessible = true }.invoke(resultScreen, 888, 200, Intent())
        // The result must end the amount screen's loading state.
        settle { !screen.viewState.isLoading }
        assertFalse(screen.viewState.isLoading)
        // Neither the success callback nor the failure callback ran.
        assertEquals(emptyList<String>(), outcome)
        runBlocking { refreshUser.refreshUserData() }
        // The refreshed balance must be exactly zero, with a delta of 0.0.
        assertEquals(0.0, app.userRepository.userData!!.balance, 0.0)
    }

    @Test
    fun aFailedCardConfirmationIsLoggedWithItsReason() {
        // No backend is started here; the failure comes from the overridden API call.
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val analytics = object : SpAnalytics by edges.of<SpAnalytics>() {
            override fun getSource(sourceKey: String) = "settings"
        }
        // Only sendSpEcompaySuccess is replaced, always throwing an IOException; every other API
        // call goes to the recorder.
        val offline = object : EsimApiService by edges.of<EsimApiService>() {
            override suspend fun sendSpEcompaySuccess(body: SpEcompaySuccessBody): ResponseV5<Any> = throw java.io.IOException("offline")
        }
        // startPayment runs to completion for 5.0 with a fixed payment id; with the success call
        // failing, one error event must be logged.
        runBlocking { with(app) { EcompayPaymentManagerImpl(userRepository, offline, analytics, context,
            GetUserCheckoutDataUseCase(userCheckoutRepository), coroutineScope, resourceProvider) }.startPayment(5.0, "payment-1") }
        // single demands exactly one logEvent call among those recorded.
        val (name, params) = edges.calls.single { it.first == "logEvent" }.second
        assertEquals("topup_error", name)
        assertEquals(AnalyticsValue.StringVal("complete_purchase_error"), (params as Map<*, *>)["error_message"])
    }

    @Test
    fun aThedexTopUpOfNineteenNinetyNineIsBookedForAllOfIt() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // As in the card test, a temporary user token is fetched before paying.
        runBlocking { with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken() }
        val analytics = object : SpAnalytics by edges.of<SpAnalytics>() {
            override fun getSource(sourceKey: String) = "settings"
        }
        // The top-up dialog's first row (onPrimaryAction) on an amount of 19.99, whose product with 100 is just below 1999 in binary.
        val scope = MainScope()
        val errors = mutableListOf<String>()
        app.spPaymentsHelper(analytics, app.payPalSpPaymentHandler(analytics))
            .payThedex(ProductWithCurrency.InApp.TopUp(19.99, 19.99, productDetails = null), scope, { errors += it.first }, {}, {})
        val deadline = System.currentTimeMillis() + 5_000
        // Waits until a web checkout route is navigated to, an error is reported or 5 s pass.
        while (edges.calls.none { it.second.firstOrNull() is PaymentRoute.WebCheckout } && errors.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancelled before asserting, so no work launched on it outlives the test.
        scope.cancel()
        assertEquals(emptyList<String>(), errors)
        // The page is the last navigated route, and the cast fails if it is not a web checkout.
        val page = edges.calls.last { it.first == "navigate" }.second[0] as PaymentRoute.WebCheckout
        // The pay page opened is for a balance top-up of 19.99 (1999 hundredths sent), not 19.98.
        assertEquals(mapOf(page.payUrl.substringAfterLast('/') to ("balance top-up" to 19.99)), server.paymentAmounts())
    }
}

/** The balance top-up's PayPal handler as the component builds it (a singleton, shared by the screens). */
internal fun AppBindings.payPalSpPaymentHandler(analytics: SpAnalytics) = PayPalSpPaymentHandler(analytics, PayPalTopUpUseCase(payPalSpNetworkService, analytics),
    resourceProvider, payPalStatusPaymentManager, PayPalCaptureUseCase(payPalNetworkService), paymentStatus(), coroutineScope)

/**
 * Each call builds a new CheckPaymentStatusUseCase with its own RefreshUserDataUseCase, so every
 * handler below gets separate instances.
 */
private fun AppBindings.paymentStatus() = CheckPaymentStatusUseCase(paymentStatusChecker, RefreshUserDataUseCase(userRepository, userNetworkService), esimRemoteConfigRepo)

/** The top-up payments helper as the component builds it (createSpPaymentsVMHelper), one handler per payment route. */
internal fun AppBindings.spPaymentsHelper(analytics: SpAnalytics, payPal: PayPalSpPaymentHandler) = SpPaymentsVMHelper(
    BinanceSpPaymentHandler(analytics, BinanceTopUpUseCase(BinanceSpNetworkServiceImpl(esimApiService), analytics), paymentsNavigator,
        webViewPaymentManager, paymentStatus(), resourceProvider),
    EcommPaySpPaymentHandler(analytics, TopUpPaymentUseCase(EcompayPaymentManagerImpl(userRepository, esimApiService, analytics, context,
        GetUserCheckoutDataUseCase(userCheckoutRepository), coroutineScope, resourceProvider), RefreshUserDataUseCase(userRepository, userNetworkService)),
        resourceProvider, userCheckoutManager, paymentsNavigator),
    payPal,
    ThedexSpPaymentHandler(analytics, ThedexTopUpUseCase(ThedexSpNetworkServiceImpl(esimApiService), analytics), paymentsNavigator,
        webViewPaymentManager, paymentStatus(), resourceProvider),
    WebPaySpPaymentHandler(analytics, WebpayTopUpUseCase(WebpaySpNetworkServiceImpl(esimApiService), analytics), paymentsNavigator,
        webViewPaymentManager, paymentStatus(), resourceProvider))
