/*
 * Runs the plan details view model against a LocalBackend server that the JVM is pointed at, using
 * the real repositories and network services from AppBindings and recording proxies for analytics
 * and the navigator. The first test loads a country's plan group through the same use case the
 * plans screen uses, then opens one plan and switches its data amount. It then opens the duration
 * picker and asks for the payment dialog, checking view state and the recorded calls. The second
 * test pays with no session and polls until the temporary user is stored and loading ends.
 * planDetailsScreen holds the wiring both tests share.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature_buy_mobile_data.domain.GetBundlesForTopUpUseCase
import com.velrato.feature_buy_mobile_data.domain.GetGroupBundlesUseCase
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel
import com.velrato.feature_buy_mobile_data.plan_details.data.BinanceBundlePaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.EcompayPaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.EcompaySubPaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.PayPalBundlePaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.PayPalSubPaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.ThedexBundlePaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.WebpayBundlePaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_details.domain.BuyBundleUseCase
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundleUseCase
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.domain.usecases.PayPalRenewProfileUseCase
import com.velrato.feature_payment.domain.usecases.PayPalSubscribeProfileUseCase
import com.velrato.feature_payment.domain.usecases.PayPalVaultSetupTokenUseCase
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_coupons.domain.GetActiveMdCouponUseCase
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.GetUserProfilesUseCase
import com.velrato.rep_user.TempUserAuthorizationVMHelper
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.GetUserCheckoutDataUseCase
import com.velrato.rep_user.domain.SetHasActiveBuyingUseCase
import com.velrato.rep_user.domain.SetTempUserPurchaseUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Plan details: a country's plan opens with the plans of its group, picking a data amount keeps its duration or falls back to one it has, the duration picker offers that amount's durations, and pay opens the payment dialog for the chosen plan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanDetailsTest {

    @Test
    fun aPlanOpensWithItsGroupAndPaysForTheChosenAmountAndDuration() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Every call is recorded except getSource, which is answered here so the screen sees
        // "search" as its source without a recorded call.
        val analytics = object : SpAnalytics by edges.of<SpAnalytics>() {
            override fun getSource(sourceKey: String) = "search"
        }
        // The navigator proxy records showListDialog, so the duration picker shows up as a call
        // with its arguments.
        val navigator = edges.of<PlanDetailsNavigator>()
        // As the country's plans screen loads them.
        val plans = runBlocking { GetQuavaVoUseCase(app.bundlesNetworkService, app.bundlesRepository).getQuavaVo(1, "DE") }
        // The cast is the only check on the result type; a failure result makes this line throw a
        // ClassCastException.
        @Suppress("UNCHECKED_CAST") val germany = (plans as OperationResult.ResultSuccess<List<EsimBundle>>).data
        val screen = app.planDetailsScreen(analytics, navigator)
        // Lets work the view model posts to the main looper on creation run before the purchase
        // arguments arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        screen.setPurchaseArgs(SpAnalytics.Source.Search, null, null, germany.single { it.dataAmount == 3072 })
        // Each data amount in MB maps to the set of durations it is offered with: 1024 only with 7
        // days, 3072 and 10240 only with 30.
        assertEquals(mapOf(1024 to setOf(7), 3072 to setOf(30), 10240 to setOf(30)), screen.viewState.bundles.mapValues { it.value.keys })
        // The opened plan becomes the selection unchanged: 3072 MB, 30 days, price 9.9.
        assertEquals(Triple(3072, 30, 9.9), Triple(screen.viewState.selectedBundleParamsKey, screen.viewState.duration, screen.viewState.price))
        // Asks for 1024 MB at 30 days, a pair the group does not offer. The screen keeps the
        // amount and falls back to its only duration, 7 days, at 4.5.
        screen.dispatch(PlanDetailsViewModel.Action.ChangeSelectedBundle(1024, 30))
        assertEquals(Triple(1024, 7, 4.5), Triple(screen.viewState.selectedBundleParamsKey, screen.viewState.duration, screen.viewState.price))

        screen.showDurationPicker()
        // The dialog arguments carry the chosen 1024 MB plan as a one-time purchase, neither a
        // subscription nor fallback mode.
        screen.requestPaymentDialog()
        val pay = screen.paymentDialogArgs.value!!
        assertEquals(germany.single { it.dataAmount == 1024 }, pay.esimBundle)
        assertFalse(pay.fromSubscription || pay.fallbackMode)
        // The full call log, in order: one source set, one analytics event and the picker dialog.
        // getSource does not appear because it is overridden.
        assertEquals(listOf("setSource", "logEvent", "showListDialog"), edges.calls.map { it.first })
        // The picker gets the current duration 7 and the list of durations 1024 MB offers, here
        // only [7].
        assertEquals(listOf(7, listOf(7)), edges.calls.last().second)
        // calls[1] is the logEvent call; the second item of its argument list is the parameter
        // map, checked here only for its top-up entry.
        assertEquals(AnalyticsValue.StringVal("false"), (edges.calls[1].second[1] as Map<*, *>)["topup_plan"])
    }

    @Test
    fun payingWithoutAnAccountStopsTheSpinnerOnceTheTemporaryUserArrives() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = app.planDetailsScreen(edges.of<SpAnalytics>(), edges.of<PlanDetailsNavigator>())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The pay path is tested from a state with no session, so it has to create a temporary
        // user first.
        assertFalse(app.userRepository.hasSession())

        // Pay with no session: the screen first makes a temporary user (no plan is chosen, so nothing is bought after it).
        screen.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.EcommPay, false, null)
        // The spinner is on straight after the call, before any network answer.
        assertTrue(screen.viewState.isLoading)
        // The temporary user is fetched over the network off the main thread. The loop therefore
        // alternates draining the main looper with short real sleeps, up to 5 s, until the user is
        // stored and loading has stopped.
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((!app.userRepository.hasTempUser() || screen.viewState.isLoading) && System.currentTimeMillis() < deadline)

        // Checked again after the loop, since the loop also exits at the deadline.
        assertTrue(app.userRepository.hasTempUser())
        assertNull(screen.errorMessage.value)
        assertFalse(screen.viewState.isLoading)
    }
}

/** The plan details view model as the component builds it, with its view-model-scoped parts. */
internal fun AppBindings.planDetailsScreen(analytics: SpAnalytics, navigator: PlanDetailsNavigator): PlanDetailsViewModel {
    // refreshUser feeds both the subscription profile step and the temporary-user token fetch
    // below.
    val refreshUser = RefreshUserDataUseCase(userRepository, userNetworkService)
    // One coupon refresher is passed to both the purchase and the subscription use cases.
    val refreshCoupons = RefreshCouponsUseCase(couponsNetworkService, couponsRepository)
    val checkoutData = GetUserCheckoutDataUseCase(userCheckoutRepository)
    // Five one-time payment managers; three of them take the navigator, so their navigation lands
    // in the same recorder as the screen's.
    val buy = BuyBundleUseCase(EcompayPaymentManagerImpl(esimApiService, context, checkoutData, coroutineScope),
        ThedexBundlePaymentManagerImpl(esimApiService, navigator, coroutineScope), WebpayBundlePaymentManagerImpl(esimApiService, navigator, coroutineScope),
        BinanceBundlePaymentManagerImpl(esimApiService, navigator, coroutineScope), PayPalBundlePaymentManagerImpl(esimApiService),
        userProfilesRepository, userProfilesNetworkService, analytics, SetHasActiveBuyingUseCase(preferencesRepository), refreshCoupons,
        coroutineScope, getUserStatusUseCase)
    // The subscription path has its own two payment managers and a profiles use case.
    // SetHasActiveBuyingUseCase is built again here over the same preferences repository the
    // purchase path uses.
    val subscribe = SubscribeBundleUseCase(EcompaySubPaymentManagerImpl(esimApiService, context, checkoutData, coroutineScope),
        PayPalSubPaymentManagerImpl(getUserDataUseCase, PayPalVaultSetupTokenUseCase(payPalNetworkService),
            PayPalSubscribeProfileUseCase(payPalNetworkService, refreshUser), PayPalRenewProfileUseCase(payPalNetworkService)),
        GetUserProfilesUseCase(userProfilesNetworkService, userProfilesRepository, specialOfferNetworkService, specialOffersRepository, coroutineScope),
        userProfilesRepository, userProfilesNetworkService, SetHasActiveBuyingUseCase(preferencesRepository), refreshCoupons, analytics,
        coroutineScope, getUserStatusUseCase)
    // The analytics, navigator and scope given to the view model are the same objects its use
    // cases hold, so calls from the screen and from its use cases land in one recorder.
    return PlanDetailsViewModel(getUserStatusUseCase, buy, subscribe, resourceProvider, navigator, analytics, GetGroupBundlesUseCase(bundlesRepository),
        GetBundlesForTopUpUseCase(bundlesNetworkService), SetTempUserPurchaseUseCase(tempUserRepository),
        TempUserAuthorizationVMHelper(FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, refreshUser)),
        GetActiveMdCouponUseCase(couponsRepository), userCheckoutManager, payPalMdPaymentResultManager, payPalMdSubscriptionPaymentResultManager,
        coroutineScope)
}
