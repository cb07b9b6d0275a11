/*
 * Drives second-phone purchases and number info against a LocalBackend per test. Each test fetches
 * a temporary token through an unauthenticated service and lists numbers with
 * GetPhoneNumbersUseCase. The purchase tests save that token in AppBindings' user repository, so
 * the app and the test's direct calls act as one user, and then build SpPurchaseViewModel through
 * spPurchaseScreen. An EdgeRecorder stands in for analytics and navigation, and its calls are read
 * as pairs of method name and arguments. settle pumps the main looper until a condition holds.
 * Each outcome is checked both in view state or recorded calls and by querying the server with the
 * user's token.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.nav.result.RouteNavigator
import backend.LocalBackend
import backend.creditCoins
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core_network.EsimApiService
import com.velrato.feature.second_phone.data.PhoneNumbersNetworkServiceImpl
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature_countries_code.data.CountrySelectionManagerImpl
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.sp_number_info.domain.GetPlatformsForNumberUseCase
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoNavigator
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoViewModel
import com.velrato.feature_second_phone.sp_phone_details.data.BuySPMultipleNumbersNetworkServiceImpl
import com.velrato.feature_second_phone.sp_phone_details.data.BuySPNumberNetworkServiceImpl
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPMultipleNumbersUseCase
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPNumberUseCase
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel
import com.velrato.feature_top_up_balance.domain.GetMixedProductsUseCase
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_coupons.domain.GetActiveSpCouponUseCase
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep.numbers.platforms.data.NumberPlatformsNetworkServiceImpl
import com.velrato.rep_second_phone.data.SPPricesNetworkServiceImpl
import com.velrato.rep_second_phone.data.VerificationNumbersNetworkServiceImpl
import com.velrato.rep_second_phone.domain.FetchVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.GetMonthsCountSpDiscountsUseCase
import com.velrato.rep_second_phone.domain.GetSPPricesUseCase
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import com.velrato.rep_second_phone.domain.usecases.LoadUserPhonesPageUseCase
import com.velrato.rep_user.TempUserAuthorizationVMHelper
import com.velrato.rep_user.UserStatusHelper
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.RefreshUserFullDataUseCase
import com.velrato.rep_user.domain.SetHasActiveBuyingUseCase
import com.velrato.rep_user.domain.SetTempUserPurchaseUseCase
import com.velrato.rep_user.domain.UserRepository
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/**
 * Buy a second-phone number: a signed-in user short of balance is refused with loading off; with balance the number
 * is bought (the server owns it for the user), logged and the main tabs open. The number info before the purchase shows the
 * platforms the number serves and its call and SMS prices. A number that needs verification is paid and held in the numbers in
 * verification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyNumberTest {

    /**
     * The condition is checked only after at least one looper pass. After 5000 ms the loop simply
     * stops, leaving it to the following assertions to fail.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    /** The app's service on the stand-in with the user's token, without the Crashlytics reporter (Firebase is not started here). */
    private fun api(token: String? = null): EsimApiService {
        // A null token sends no header. That is how the temporary token is fetched and how the
        // public number list is read.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("X-system-auth-token", token) }.build())
        }.build()
        return Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
    }

    @Test
    fun aShortBalanceIsRefusedAndAToppedUpOneBuysTheNumber() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // This static is shared across tests and is reassigned here, before the screen is built,
        // so it points at this test's bindings and not at ones left by an earlier test.
        UserStatusHelper.userDynamicStatusRepository = app.userDynamicStatusRepository
        val token = runBlocking { api().getTempUserToken().data!!.systemAuthToken }
        // The saved token is the same one api(token) sends, so the server, the app's repositories
        // and the test's direct checks all refer to the same user.
        app.userRepository.saveAuthToken(token, UserRepository.AuthProvider.Telegram)
        val numbers = runBlocking { GetPhoneNumbersUseCase(PhoneNumbersNetworkServiceImpl(api())).getPhoneNumbers("US", NumberType.LOCAL) }
        // Generics are erased, so the cast checks only that the result is ResultSuccess. first()
        // throws if the list is empty.
        @Suppress("UNCHECKED_CAST") val number = (numbers as OperationResult.ResultSuccess<List<SecondPhoneNumber>>).data.first()
        // The screen's buy services use the authenticated service, while its other dependencies
        // come from AppBindings.
        val screen = app.spPurchaseScreen(edges.of<SpAnalytics>(), api(token))
        screen.onArgsReceived(number)
        // The purchase must not start before onArgsReceived has put the number into view state.
        settle { screen.viewState.phoneNumber != null }

        screen.buyNumber(false)
        // The wait needs both conditions: the message alone could appear while loading is still
        // on, and the next assertion requires loading to be off.
        settle { screen.errorMessage.value != null && !screen.viewState.isLoading }
        // The stand-in refuses with 402 "Insufficient balance."; the app reads a server message only from a 400.
        assertEquals(app.resourceProvider.getString(R.string.error_purchase_failed_general), screen.errorMessage.value)
        assertFalse(screen.viewState.isLoading)
        // A refused purchase must not navigate anywhere.
        assertFalse(edges.calls.any { it.first == "navigate" })

        // The same screen is reused after the failure, so a retry on it must work once the server
        // credits 50 coins to this token's user.
        server.creditCoins(token, 50.0)
        screen.buyNumber(false)
        settle { edges.calls.any { it.first == "navigate" } }
        // The first argument of each logEvent is the event name. There is one buy_number per
        // attempt, two in all, followed by number_purchase_success, and list equality also checks
        // their order.
        assertEquals(listOf("buy_number", "buy_number", "number_purchase_success"), edges.calls.filter { it.first == "logEvent" }.map { it.second[0] })
        // single() requires exactly one navigation across both attempts, and it must lead to the
        // Numbers tab.
        assertEquals(MainTabsRoute(MainTab.Numbers), edges.calls.single { it.first == "navigate" }.second[0])
        val owned = runBlocking { api(token).getUserPhoneNumbersPaging(1, 30, "active").data!!.numbers }
        // Both sides have the leading plus removed, so the number matches whether or not either
        // form carries it.
        assertEquals(listOf(number.phoneNumber.removePrefix("+")), owned.map { it.phone.removePrefix("+") })
    }

    @Test
    fun theNumberInfoShowsThePlatformsItServesAndItsPrices() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        // The info screen uses only unauthenticated services, so this test needs no saved user.
        val number = runBlocking { GetPhoneNumbersUseCase(PhoneNumbersNetworkServiceImpl(api())).getPhoneNumbers("US", NumberType.LOCAL) }
            .let { @Suppress("UNCHECKED_CAST") (it as OperationResult.ResultSuccess<List<SecondPhoneNumber>>).data.first() }
        // As the component builds it (case 110).
        val screen = SpNumberInfoViewModel(edges.of<SpAnalytics>(), edges.of<SpNumberInfoNavigator>(), GetSPPricesUseCase(SPPricesNetworkServiceImpl(api())),
            GetPlatformsForNumberUseCase(NumberPlatformsNetworkServiceImpl(api())), CountrySelectionManagerImpl())
        screen.loadNumberInfo(number, null)
        // Prices and platforms arrive separately, so the wait covers both results and the end of
        // price loading. Platform loading is asserted off afterwards.
        settle { screen.viewState.prices != null && screen.viewState.supportedPlatforms.isNotEmpty() && !screen.viewState.isLoadingPrices }
        // The list is compared in order, so the platforms must come back in exactly this sequence.
        assertEquals(listOf("whatsapp", "telegram", "google"), screen.viewState.supportedPlatforms.map { it.platform.code })
        assertFalse(screen.viewState.isLoadingPlatforms)
        // In the app's coins (one to the dollar): a call minute and a sent SMS as the balance pays them, incoming ones free.
        val prices = screen.viewState.prices!!
        assertEquals(listOf(0.10, 0.05, 0.0, 0.0), listOf(prices.phoneCallCoinsPrice, prices.smsPhoneNumberCoinsPrice, prices.smsCallCoinsPrice, prices.smsCoinsPrice))
    }

    @Test
    fun aNumberThatNeedsVerificationIsPaidAndHeldForIt() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        UserStatusHelper.userDynamicStatusRepository = app.userDynamicStatusRepository
        val token = runBlocking { api().getTempUserToken().data!!.systemAuthToken }
        app.userRepository.saveAuthToken(token, UserRepository.AuthProvider.Telegram)
        // The user is credited before the screen is built, so this test makes one purchase attempt
        // with no refusal first.
        server.creditCoins(token, 10.0)
        val numbers = runBlocking { GetPhoneNumbersUseCase(PhoneNumbersNetworkServiceImpl(api())).getPhoneNumbers("GB", NumberType.MOBILE) }
        @Suppress("UNCHECKED_CAST") val number = (numbers as OperationResult.ResultSuccess<List<SecondPhoneNumber>>).data.first()
        val screen = app.spPurchaseScreen(edges.of<SpAnalytics>(), api(token))
        screen.onArgsReceived(number)
        settle { screen.viewState.phoneNumber != null }

        screen.buyNumber(false)
        settle { edges.calls.any { it.first == "navigate" } }
        // With a single attempt only one buy_number is logged. The verification success event
        // comes before the general purchase success event.
        assertEquals(listOf("buy_number", "kyc_number_purchase_success", "number_purchase_success"),
            edges.calls.filter { it.first == "logEvent" }.map { it.second[0] })
        assertEquals(MainTabsRoute(MainTab.Numbers), edges.calls.single { it.first == "navigate" }.second[0])
        // Paid (a month at the GB price), not the user's number yet: it waits in the numbers in verification.
        assertEquals(10.0 - 6.99, runBlocking { api(token).getUserInfoData().data!!.user.coinsBalance }, 1e-9)
        assertEquals(0, runBlocking { api(token).getUserPhoneNumbersPaging(1, 30, "active").data!!.numbers.size })
        // The fetch stores the server's list in app.verificationNumbersRepository, and the next
        // line reads that same repository, so it has to run first.
        runBlocking { FetchVerificationNumbersUseCase(VerificationNumbersNetworkServiceImpl(api(token)), app.verificationNumbersRepository).fetchVerificationNumbers() }
        // single() requires exactly one unapproved number.
        val held = GetVerificationNumbersUseCase(app.verificationNumbersRepository).getUnapprovedNumbers().single()
        assertEquals(listOf(VerificationNumber.VerificationStatus.REQUIRED, number.phoneNumber.removePrefix("+")),
            listOf(held.status, held.phoneNumberRef?.removePrefix("+")))
    }
}

/** The purchase view model as the component builds it (SpPurchaseViewModel, case 114), its buy services on [api]. */
internal fun AppBindings.spPurchaseScreen(analytics: SpAnalytics, api: EsimApiService): SpPurchaseViewModel {
    // This refreshUser is used only by the temporary-user authorization helper.
    val refreshUser = RefreshUserDataUseCase(userRepository, userNetworkService)
    // Being a local function, fullRefresh builds a new RefreshUserFullDataUseCase at every call,
    // so the single-number and multiple-number buy use cases each get their own instance.
    fun fullRefresh() = RefreshUserFullDataUseCase(RefreshUserDataUseCase(userRepository, userNetworkService),
        LoadUserPhonesPageUseCase(userPhoneNumbersNetworkService, secondPhonesRepository, notificationsRepository, spPaginationStateStorage),
        getCallAccessTokensUseCase, requestInAppsUseCase, syncOfflineNamesUseCase, coroutineScope)
    fun refreshCoupons() = RefreshCouponsUseCase(couponsNetworkService, couponsRepository)
    // One PayPal handler is built and handed to both the payments helper and the view model, so
    // both work on the same instance.
    val payPal = payPalSpPaymentHandler(analytics)
    val payments = spPaymentsHelper(analytics, payPal)
    // Both buy use cases go through the given api, so purchases carry the test's token. Everything
    // else comes from AppBindings' shared repositories and scope.
    return SpPurchaseViewModel(getBillingSkusUseCase, setUserCoinsBalanceUseCase, getBillingStateUseCase,
        BuySPNumberUseCase(BuySPNumberNetworkServiceImpl(api), SetHasActiveBuyingUseCase(preferencesRepository), refreshCoupons(), coroutineScope, fullRefresh()),
        BuySPMultipleNumbersUseCase(BuySPMultipleNumbersNetworkServiceImpl(api), SetHasActiveBuyingUseCase(preferencesRepository), refreshCoupons(), coroutineScope, fullRefresh()),
        getUserStatusUseCase, analytics, requestInAppsUseCase, SetTempUserPurchaseUseCase(tempUserRepository),
        GetMixedProductsUseCase(inAppsRepository, esimRemoteConfigRepo, requestInAppsUseCase, getUserDataUseCase,
            GetMonthsCountSpDiscountsUseCase(monthsCountDiscountRepository)),
        payments, payPal, TempUserAuthorizationVMHelper(FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, refreshUser)),
        GetActiveSpCouponUseCase(couponsRepository), getUserDataUseCase, billingManager, spPurchaseNavigator, resourceProvider, esimRemoteConfigRepo)
}
