/*
 * Runs the app's call-token use case, network service and repository against answers the test
 * writes; an OkHttp interceptor turns each request into a canned response, so no network is used.
 * One test maps each backend answer for an outgoing call to a result type. The other checks three
 * things about incoming tokens: they are fetched only for empty providers unless forced, they
 * persist in shared preferences across new repository instances, and they are cleared when a
 * forced refresh fails.
 */
package rules

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import com.velrato.core_network.EsimApiService
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep_user.data.CallAccessTokenNetworkServiceImpl
import com.velrato.rep_user.data.CallAccessTokensRepositoryImpl
import com.velrato.rep_user.domain.GetCallAccessTokensUseCase
import com.velrato.rep_user.domain.GetCallAccessTokensUseCase.GetAccessTokenResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * User repository: the call tokens that calls rest on. The backend's answers are given by the test,
 * as the backend answers each case, to the app's own service, network service, use case and repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallTokenRulesTest {

    /**
     * Holds the provider query value of every request sent, in order, across all clients built
     * within one test.
     */
    private val asked = mutableListOf<String>()
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("call_tokens", Context.MODE_PRIVATE)
    /**
     * Unconfined starts anything the repository or use case launches on this scope right away in
     * the calling thread.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * answer gets each request and returns its status code and body; the !! throws for any request
     * without a provider parameter.
     */
    private fun useCase(repository: CallAccessTokensRepositoryImpl = CallAccessTokensRepositoryImpl(prefs, scope),
                        answer: (Request) -> Pair<Int, String>): GetCallAccessTokensUseCase {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val (code, body) = answer(chain.request().also { asked += it.url.queryParameter("provider")!! })
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("HTTP $code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
        return GetCallAccessTokensUseCase(CallAccessTokenNetworkServiceImpl(api), repository, scope)
    }

    @Test
    fun anOutgoingCallGetsItsTokenOrTheReasonItHasNone() {
        // Answers are keyed by caller number; the 403 has no data object, and the fallback body is
        // not JSON at all.
        val calls = useCase { request ->
            when (request.url.queryParameter("callerNumber")) {
                "+12025550143" -> 200 to """{"status":200,"data":{"accessToken":"tok-1"}}"""
                "+12025550144" -> 402 to """{"status":402,"message":"Insufficient balance.",
                    "data":{"error":"Top up to call","payload":{"callPrice":"0.15"},"status":402}}"""
                "+12025550145" -> 403 to """{"status":403,"message":"Calls to this country are not allowed"}"""
                else -> 502 to "<html>Bad gateway</html>"
            }
        }
        fun token(from: String) = runBlocking { calls.getOutgoingAccessToken(from, "+33612345678", PhoneProvider.Twilio) }

        // Success carries data.accessToken. A 402 becomes NoBalance built from
        // data.payload.callPrice and data.error, not from the top-level message. A 403 becomes
        // Error with the top-level message. The unparseable 502 still ends as an Error rather than
        // an exception.
        assertEquals("tok-1", (token("+12025550143") as GetAccessTokenResult.Success).token)
        assertEquals(GetAccessTokenResult.NoBalance("0.15", "Top up to call"), token("+12025550144"))
        assertEquals("Calls to this country are not allowed", (token("+12025550145") as GetAccessTokenResult.Error).msg)
        assertEquals("", (token("+12025550146") as GetAccessTokenResult.Error).msg)
    }

    @Test
    fun incomingTokensAreFetchedWhenMissingKeptAcrossRestartsAndDroppedWhenARefreshFails() {
        val repository = CallAccessTokensRepositoryImpl(prefs, scope)
        // Meldarex starts with a token, so the unforced refresh below asks only for the provider
        // that has none.
        repository.saveTokens(PhoneProvider.Meldarex, listOf("kept"))
        val app = useCase(repository) { request ->
            if (request.url.queryParameter("provider") == "twilio") 200 to """{"status":200,"data":{"accessTokens":["in-1","in-2"]}}"""
            else 500 to """{"status":500,"message":"down"}"""
        }

        runBlocking { app.refreshIncomingTokensIfEmpty(false) }
        assertEquals(listOf("twilio"), asked)
        // A fresh repository over the same preferences sees the fetched tokens, as it would after
        // a restart.
        assertEquals(listOf("in-1", "in-2"), CallAccessTokensRepositoryImpl(prefs, scope).loadTokens(PhoneProvider.Twilio, true))
        assertEquals(listOf("kept"), repository.loadTokens(PhoneProvider.Meldarex, false))

        // The forced refresh asks both providers again even though both hold tokens, and the 500
        // for meldarex clears its stored tokens rather than keeping the old ones.
        runBlocking { app.refreshIncomingTokensIfEmpty(true) }
        assertEquals(listOf("twilio", "twilio", "meldarex"), asked)
        assertEquals(emptyList<String>(), CallAccessTokensRepositoryImpl(prefs, scope).loadTokens(PhoneProvider.Meldarex, true))
    }
}
