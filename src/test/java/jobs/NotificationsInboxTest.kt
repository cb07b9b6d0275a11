/*
 * Checks the notifications inbox view model against a local backend: first with no session, then
 * after a temporary token is fetched. The API client is built here, and its interceptor reads the
 * mutable token field on every request. Setting that field between the first load and the retry is
 * therefore enough to turn a refused load into a successful one. A settle helper pumps the main
 * looper until loading ends.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_network.EsimApiService
import com.velrato.feature_notifications.data.NotificationsNetworkServiceImpl
import com.velrato.feature_notifications.domain.GetNotificationsUseCase
import com.velrato.feature_notifications.presentation.NotificationsAction
import com.velrato.feature_notifications.presentation.NotificationsNavigator
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel
import com.velrato.rep_second_phone.domain.usecases.FindSecondPhoneUseCase
import com.velrato.rep_second_phone.domain.usecases.LoadUserPhoneUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Notifications inbox: opening it is logged and loads the user's notifications; a failed load shows the error and retry loads again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsInboxTest {

    /**
     * Stays null until the token is fetched; requests read it when they are sent, so a client
     * built earlier picks up the token set later.
     */
    private var token: String? = null

    private fun api(): EsimApiService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("X-system-auth-token", it) } }.build())
        }.build()
        // The base URL ends in "/api/", as Retrofit requires a base URL ending in a slash.
        return Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
    }

    /**
     * Pumps at least once, then until loading ends or 5 seconds pass.
     */
    private fun settle(inbox: NotificationsScreenViewModel) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (inbox.currentState.isLoading && System.currentTimeMillis() < deadline)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsTheInbox() {
        val edges = EdgeRecorder()
        // The bindings are built before the server starts; only the second-phone lookups use them
        // here.
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        LocalBackend.start().use { server ->
            server.pointJvmHere()
            val inbox = NotificationsScreenViewModel(GetNotificationsUseCase(NotificationsNetworkServiceImpl(api())),
                FindSecondPhoneUseCase(app.secondPhonesRepository, LoadUserPhoneUseCase(app.userPhoneNumbersNetworkService, app.secondPhonesRepository)),
                edges.of<NotificationsNavigator>(), edges.of<SpAnalytics>())
            // The open event is logged during construction, before the looper is pumped.
            assertEquals(listOf("notifications_show"), edges.calls.filter { it.first == "logEventWithoutParams" }.map { it.second[0] })
            // Loading has already started when the constructor returns.
            assertTrue(inbox.currentState.isLoading)
            settle(inbox)
            // no session yet: the server refuses
            assertTrue(inbox.currentState.isError)

            // Fetched while token is still null, so this request carries no auth header; assigning
            // it then affects every later request, including those of the inbox's client.
            token = runBlocking { api().getTempUserToken().data!!.systemAuthToken }
            // The same view model loads again; now its requests carry the header.
            inbox.handleAction(NotificationsAction.OnRetryClick.instance)
            assertTrue(inbox.currentState.isLoading)
            settle(inbox)
            assertFalse(inbox.currentState.isError)
            // A successful load of a new user's inbox yields an empty list.
            assertEquals(emptyList<Any>(), inbox.currentState.notifications)
        }
    }
}
