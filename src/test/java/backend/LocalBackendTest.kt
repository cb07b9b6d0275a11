/*
 * Tests of the stand-in backend (stubs/backend): the app's own Retrofit service EsimApiService, built as
 * DynamicDomainApiService builds it for the app's host ApiConfig.API_HOST, reaches the local server through the
 * platform proxy setting (LocalBackend.pointJvmHere) under the app's host Robolectric, and the server's answers and
 * errors follow its state.
 */
package backend

import android.app.Application
import app.api.ApiConfig
import com.google.gson.GsonBuilder
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.AuthBody
import com.velrato.core_network.data.body.BlockNumbersBody
import com.velrato.core_network.data.body.CheckPaymentStatusBody
import com.velrato.core_network.data.body.PurchaseBundleBody
import com.velrato.core_network.data.body.SpBuyNumberBody
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalBackendTest {

    private lateinit var server: LocalBackend

    @Before
    fun start() {
        server = LocalBackend.start()
        server.pointJvmHere()
    }

    @After
    fun stop() = server.close()

    /** The app's service for its own host; the token goes in the header that the app's HeaderInterceptor sets. */
    private fun api(token: String? = null): EsimApiService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token != null) request.header("X-system-auth-token", token)
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create())).build()
            .create(EsimApiService::class.java)
    }

    private fun status(block: suspend () -> Unit): Int =
        assertThrows(HttpException::class.java) { runBlocking { block() } }.code()

    @Test
    fun splashTempUserAndPlansGoThroughTheAppsService() = runBlocking {
        assertEquals(1, api().getCheckServerStatus("en").data!!.status)
        val token = api().getTempUserToken().data!!.systemAuthToken
        val user = api(token).getUserInfoData().data!!.user
        assertEquals(0.0, user.coinsBalance, 0.0)
        assertEquals("basic", user.userStatus.type)
        val plans = api().getBundlesForCountry("DE").data!!.country.bundles.values.flatten()
        assertEquals(listOf("DE-1024-7", "DE-3072-30", "DE-10240-30"), plans.map { it.paymentCode })
        assertEquals(3, api().getRegions().data!!.regions.single { it.code == "EU" }.countriesCount)
    }

    @Test
    fun paymentsStayUnpaidNumbersNeedBalanceAndOutsideSignInIsRefused() = runBlocking {
        val token = api().getTempUserToken().data!!.systemAuthToken
        val body = PurchaseBundleBody("FR-5120-30", "en", null, PurchaseBundleBody.ForcePaymentMethod.card)
        val payment = api(token).purchaseBundleNew(body).data!!.signedRequest
        assertEquals(1400L, payment.price)
        assertFalse(api(token).checkPaymentStatus(CheckPaymentStatusBody(payment.paymentId)).data!!.paid)
        val number = api().getSecondPhoneNumbers("US").data!!.phones.first { it.locality == "Chicago" }
        val buy = SpBuyNumberBody(number.phoneNumber, "US", number.capabilities, "local", number.price, 1, null, number.provider, null, null)
        assertEquals(402, status { api(token).buyNewNumber(buy) })
        assertEquals(0, api(token).getUserPhoneNumbersPaging(1, 30, "active").data!!.numbers.size)
        assertEquals(400, status { api().telegramAuth(AuthBody.TelegramAuthBody("session")) })
        assertEquals(422, status { api(token).purchaseBundleNew(PurchaseBundleBody("XX-1", "en", null, PurchaseBundleBody.ForcePaymentMethod.card)) })
    }

    @Test
    fun userStateAndErrors() = runBlocking {
        assertEquals(401, status { api().getUserInfoData() })
        assertEquals(404, status { api().getBundlesForCountry("ZZ") })
        val token = api().getTempUserToken().data!!.systemAuthToken
        assertEquals(404, status { api(token).getUserPhoneById(1) })
        val blocked = api(token).blockNumbers(BlockNumbersBody(listOf(BlockNumbersBody.BlacklistPhoneJson("+15550100"))))
        val id = blocked.data!!.blacklistPhones.single().id
        assertEquals(true, api(token).deletePhoneFromBlacklist(id).data!!.isBlacklistPhoneDeleted)
        assertEquals(0, api(token).getBlacklistPhones().data!!.blacklistPhones.size)
    }

    @Test
    fun hostsTheAppDoesNotNameAreRefused() {
        val call = OkHttpClient().newCall(Request.Builder().url("https://elsewhere.example/api/v7/user").build())
        assertThrows(IOException::class.java) { call.execute() }
    }
}
