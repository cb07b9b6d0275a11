/*
 * Applies and refreshes coupons against a LocalBackend started for each test, using a Retrofit
 * service built by api for the configured API host. The first test fetches a temporary user token
 * without auth and then builds an authenticated service. It assembles the user repository with the
 * temp-user session from AppBindings and a cache that keeps nothing, and loads the current user
 * into it. It then runs ApplyCouponUseCase, which goes from the coupons network service to
 * CouponsRepositoryImpl and to SetUserCoinsBalanceUseCase over that repository. The second test
 * refreshes with no token and checks that the stored coupons survive the refused request.
 */
package jobs

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import backend.LocalBackend
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.HeaderTokenProviderImpl
import com.velrato.feature_coupons.domain.ApplyCouponUseCase
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_coupons.data.CouponsNetworkServiceImpl
import com.velrato.rep_coupons.data.CouponsRepositoryImpl
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep_user.data.TempUserRepositoryImpl
import com.velrato.rep_user.data.UserDynamicStatusRepositoryImpl
import com.velrato.rep_user.data.UserNetworkServiceImpl
import com.velrato.rep_user.data.UserRepositoryImpl
import com.velrato.rep_user.domain.SetUserCoinsBalanceUseCase
import com.velrato.rep_user.domain.UserData
import com.velrato.rep_user.domain.UserPersistentCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Coupons: a coins coupon raises the coin balance once; a discount coupon is kept for checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponsTest {

    /**
     * Saves nothing and returns null, so the user data comes only from the updateUserData call in
     * the test.
     */
    private val noCache = object : UserPersistentCache {
        override suspend fun saveUser(data: UserData) {}
        override suspend fun clear() {}
        override suspend fun getUser(): UserData? = null
    }

    /**
     * With a null token the interceptor adds no X-system-auth-token header, so the service sends
     * unauthenticated requests; the second test relies on that to have the coupons request
     * refused.
     */
    private fun api(token: String? = null): EsimApiService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("X-system-auth-token", token) }.build())
        }.build()
        return Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
    }

    @Test
    fun couponsAreAppliedOnceAndChangeBalanceOrDiscount() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        // Two services are in play: an unauthenticated one only to obtain the temporary token,
        // then one that sends that token on every request.
        val api = api(runBlocking { api().getTempUserToken().data!!.systemAuthToken })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)
        val headers = HeaderTokenProviderImpl()
        // Unconfined runs launched coroutines in the caller's thread until their first suspension,
        // so repository updates started in this scope mostly land before the next assertion.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Only the temp user repository is taken from AppBindings; the recorder that backs its
        // analytics and navigator is not kept.
        val session = EdgeRecorder().let { AppBindings(context, it.of(), it.of()).tempUserRepositoryImpl }
        val users = UserRepositoryImpl(prefs, headers, scope, TempUserRepositoryImpl(prefs, headers, session),
            UserDynamicStatusRepositoryImpl(), noCache, context)
        // The current user is loaded before any coupon is applied, so SetUserCoinsBalanceUseCase
        // has userData to change.
        users.updateUserData(runBlocking { UserNetworkServiceImpl(api).fetchCurrentUser() })
        val coupons = CouponsRepositoryImpl(scope)
        val applyCoupon = ApplyCouponUseCase(CouponsNetworkServiceImpl(api), coupons, SetUserCoinsBalanceUseCase(users))
        // Every application blocks until done and uses the Settings source.
        fun apply(code: String) = runBlocking { applyCoupon.applyCoupon(code, Coupon.CouponSource.Settings) }

        // A coins coupon returns Bonus with its amount, the balance reads 5.0 afterwards, and the
        // stored pair's second value for WELCOME5 is false.
        assertEquals(Coupon.Bonus("WELCOME5", 5.0), (apply("WELCOME5") as OperationResult.ResultSuccess).data)
        assertEquals(5.0, users.userData!!.coinsBalance, 0.0)
        assertEquals(false, coupons.getCouponsMap().getValue("WELCOME5").second)

        // A discount coupon is returned as MdDiscount and is also what observeLatestDiscount emits
        // first afterwards.
        val discount = Coupon.Discount.MdDiscount("DATA10", 10)
        assertEquals(discount, (apply("DATA10") as OperationResult.ResultSuccess).data)
        assertEquals(discount, runBlocking { coupons.observeLatestDiscount().first() })

        // Reusing WELCOME5 and an unknown code both come back as ResultError with these messages,
        // and the balance still reads 5.0, so neither failure changed the coins.
        assertEquals("The coupon has already been used.", (apply("WELCOME5") as OperationResult.ResultError).message)
        assertEquals("The coupon is not valid.", (apply("NOPE") as OperationResult.ResultError).message)
        assertEquals(5.0, users.userData!!.coinsBalance, 0.0)
    }

    @Test
    fun aFailedRefreshKeepsTheStoredCoupons() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val coupons = CouponsRepositoryImpl(CoroutineScope(Dispatchers.Unconfined))
        // The map is seeded with one coupon before the refresh, so a refresh that wiped it would
        // leave no keys.
        coupons.saveCoupons(listOf(Coupon.Discount.MdDiscount("DATA10", 10) to true))
        // No user token, so the coupons request is refused
        runBlocking { RefreshCouponsUseCase(CouponsNetworkServiceImpl(api()), coupons).updateCoupons() }
        assertEquals(setOf("DATA10"), coupons.getCouponsMap().keys)
    }
}
