/*
 * Tests network-layer pieces directly. It covers the 401 authenticator over a header token
 * provider and a status manager, the mapping of error responses and throwables into ApiResult and
 * Result2, and the provider parameter of the dynamic-domain service. The authenticator gets a
 * sleep function that only records delays, so retry backoff is checked without waiting. JUnit
 * builds new fields for each test, so token and status state stays within one test.
 */
package rules

import android.app.Application
import app.model3.Result2
import com.google.gson.Gson
import com.velrato.core_network.data.AuthRefreshLock
import com.velrato.core_network.data.AuthTokenStatusManagerImpl
import com.velrato.core_network.data.DynamicDomainApiService
import com.velrato.core_network.data.EsimAuthenticatorImpl
import com.velrato.core_network.data.HeaderTokenProviderImpl
import com.velrato.core_network.data.HeaderTokenSessionStorage
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.mapThrowableToResult
import com.velrato.core_network.domain.AuthTokenStatusManager.TokenStatus
import com.velrato.core_network.domain.toApiError
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Network layer: the 401 token refresh and the mapping of failed calls that every backend feature rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreNetworkRulesTest {

    private val tokens = HeaderTokenProviderImpl()
    private val status = AuthTokenStatusManagerImpl()
    private val slept = mutableListOf<Long>()
    private val authenticator = EsimAuthenticatorImpl(HeaderTokenSessionStorage(tokens, status), AuthRefreshLock()) { slept += it }

    /**
     * A bare 401 for the given request, so the authenticator reads whatever token that request
     * sent.
     */
    private fun unauthorized(request: Request) =
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

    private fun sent(path: String, token: String) =
        Request.Builder().url("https://api.example.test/api/$path").header("X-firebase", token).build()

    @Test
    fun a401IsRetriedWithTheTokenRefreshedElsewhereElseWithAFreshOne() {
        var refreshes = 0
        // A successful refresh stores "fresh" as the current token; refreshes counts how often the
        // authenticator asks for one.
        tokens.tokenRefreshCallback = { refreshes++; tokens.userTokenFirebase = "fresh"; true to "" }
        tokens.userTokenFirebase = "stored"

        // The request sent "old" while "stored" is current, so the token has already changed
        // elsewhere; the retry uses it without refreshing.
        val retried = authenticator.authenticate(null, unauthorized(sent("v6/user", "old")))!!
        assertEquals("stored" to 0, retried.header("X-firebase") to refreshes)

        // This 401 came with the current token, so one refresh runs and the retry carries "fresh";
        // no delay comes before a refresh that succeeds.
        val again = authenticator.authenticate(null, unauthorized(retried))!!
        assertEquals("fresh" to 1, again.header("X-firebase") to refreshes)
        assertEquals(emptyList<Long>(), slept)

        // The email-verification confirm path gets no retry, and no refresh is attempted for it.
        assertNull(authenticator.authenticate(null, unauthorized(sent("v9/auth/email-verification/confirm", "fresh"))))
        assertEquals(1, refreshes)
    }

    @Test
    fun aRefreshThatKeepsFailingGivesUpAndMarksTheTokenInvalid() {
        var refreshes = 0
        tokens.tokenRefreshCallback = { refreshes++; false to "no signed-in user" }
        tokens.userTokenFirebase = "old"

        assertNull(authenticator.authenticate(null, unauthorized(sent("v6/user", "old"))))
        // Six failed refreshes with five delays between them, each one second longer than the
        // last, and then null with an Invalid status.
        assertEquals(6, refreshes)
        assertEquals(listOf(1000L, 2000L, 3000L, 4000L, 5000L), slept)
        assertEquals(TokenStatus.Invalid, status.tokenStatusFlow.value)
    }

    @Test
    fun failedCallsCarryTheServersMessage() {
        val json = "application/json".toMediaType()
        fun error(code: Int, body: String) = retrofit2.Response.error<Any>(code, body.toResponseBody(json))

        // A JSON error body supplies the message and the parsed code, while the status comes from
        // the HTTP response itself.
        val refused = error(422, """{"code":2001,"message":"Offer is not available","reason":"sim"}""").toApiError(Gson())
        assertEquals(422 to "Offer is not available", refused.status to refused.message)
        assertEquals(2001, refused.errorBody!!.code)
        // A non-JSON body falls back to the raw response message, which Retrofit sets to
        // "Response.error()" for responses built this way, with no error body.
        assertEquals(ApiResult.ApiError(502, "Response.error()", null), error(502, "<html>Bad gateway</html>").toApiError(Gson()))

        // An IOException maps to the shared NetworkFailure object, checked by identity.
        assertSame(Result2.NetworkFailure, Result2.mapThrowableToResult<Unit>(IOException("timeout")))
        // An HttpException's message is taken from the JSON body of its response.
        val failure = Result2.mapThrowableToResult<Unit>(HttpException(error(409, """{"message":"Number is taken"}""")))
        assertEquals("Number is taken", (failure as Result2.Failure).message)
    }

    @Test
    fun theDomainServiceSendsTheKycProviderItIsGiven() = runBlocking {
        val providers = mutableListOf<String?>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            providers += chain.request().url.queryParameter("provider")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val api = DynamicDomainApiService(Gson(), client)

        // Each KYC call sends the provider it is passed, whichever provider its name mentions; the
        // interceptor answers {} so nothing leaves the process.
        api.getKycRequirementsMeldarex("US", numberType = "mobile", provider = "twilio")
        api.getKycRequirementsTwilio("US", numberType = "mobile", lang = "en", provider = "meldarex")
        assertEquals(listOf("twilio", "meldarex"), providers)
    }
}
