/*
 * Runs the blocked-numbers flow against a LocalBackend that is started before each test and closed
 * after it. A temporary user token is fetched through an unauthenticated Retrofit service. A
 * second service sends that token and backs one BlacklistNetworkServiceImpl, which adds a number
 * directly and then serves the view model's list and delete use cases. Navigation is captured by
 * recording each route, and settle pumps the main looper until loading ends. The test checks what
 * is listed, that a popup opens on click, and that confirming the unblock empties both the screen
 * and the server list.
 */
package jobs

import android.app.Application
import android.os.Looper
import app.api.ApiConfig
import app.model3.Result2
import app.nav.result.NavigationResult
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.Route
import com.velrato.core_network.EsimApiService
import com.velrato.feature_second_phone_contacts.data.BlacklistNetworkServiceImpl
import com.velrato.feature_second_phone_contacts.domain.AddBlockedNumbersUseCase
import com.velrato.feature_second_phone_contacts.domain.DeleteNumberFromBlacklistUseCase
import com.velrato.feature_second_phone_contacts.domain.GetBlockedNumbersUseCase
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersAction
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

/** Blocking: a blocked number is listed on the blocked-numbers screen and unblocked from it after the popup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockedNumbersTest {

    /**
     * Set in start() and closed in stop(), so each test gets its own server and no blacklist state
     * carries over between tests.
     */
    private lateinit var server: LocalBackend

    @Before
    fun start() {
        server = LocalBackend.start()
        server.pointJvmHere()
    }

    @After
    fun stop() = server.close()

    /**
     * Only navigate records anything. The other navigator methods do nothing, and observeResult
     * gives an empty flow, so the view model never receives a navigation result.
     */
    private val routes = mutableListOf<Any>()
    private val navigator = object : RouteNavigator {
        override fun navigate(route: Route, mode: NavMode, ownerRoute: KClass<out Route>?) { routes += route }
        override fun navigateUp() {}
        override fun popUpTo(upTo: KClass<out Route>, inclusive: Boolean, ownerRoute: Route?) {}
        override fun observeResult(routeFor: String): Flow<NavigationResult> = emptyFlow()
    }

    /**
     * The interceptor adds the auth header only when a token is given. With null the request goes
     * out unauthenticated, which is how the temporary token itself is fetched.
     */
    private fun api(token: String? = null): EsimApiService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("X-system-auth-token", token) }.build())
        }.build()
        return Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
    }

    /**
     * The do-while idles the looper at least once even if isLoading is already false. A timeout
     * after 5000 ms does not fail here; the assertions that follow do.
     */
    private fun settle(viewModel: BlockedNumbersViewModel) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (viewModel.currentState.isLoading && System.currentTimeMillis() < deadline)
    }

    @Test
    fun aBlockedNumberIsListedAndUnblockedAfterThePopup() {
        // The inner runBlocking fetches the token without auth, and the outer api call wraps it.
        // The `!!` throws if the response carries no data.
        val service = BlacklistNetworkServiceImpl(api(runBlocking { api().getTempUserToken().data!!.systemAuthToken }))
        val added = runBlocking { AddBlockedNumbersUseCase(service).addToBlockedNumbers(listOf("+15550100")) }
        // The cast throws unless adding succeeded, and single() requires exactly one added entry.
        val id = (added as Result2.Success).value.single().phoneId

        val viewModel = BlockedNumbersViewModel(GetBlockedNumbersUseCase(service), DeleteNumberFromBlacklistUseCase(service), navigator)
        settle(viewModel)
        // The number is added as "+15550100" but listed with flagPhone "15550100", without the
        // plus sign.
        assertEquals(listOf(id to "15550100"), viewModel.currentState.numbers.map { it.phoneId to it.flagPhone })

        viewModel.handleAction(BlockedNumbersAction.NumberClick(id))
        viewModel.handleAction(BlockedNumbersAction.NumberClick(id))
        // After two clicks on the same id exactly one route must have been recorded: a Popup whose
        // payload is the id as text.
        assertEquals(id.toString(), (routes.single() as CommonRoute.Popup).popup.payload)

        viewModel.handleAction(BlockedNumbersAction.UnblockConfirm(id))
        settle(viewModel)
        assertEquals(emptyList<Any>(), viewModel.currentState.numbers)
        // The server is queried directly through the same service, so the unblock is proven on the
        // server and not only in view state.
        assertEquals(emptyList<Any>(), runBlocking { service.requestBlockedNumbers() })
    }
}
