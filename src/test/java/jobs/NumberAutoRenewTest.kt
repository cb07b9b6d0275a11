/*
 * Checks the auto-renew switch on the number settings screen. A plain API client has its HTTPS
 * traffic routed through a system proxy at a closed local port, so any send fails. The first
 * toggle comes before a number is open and must be logged without producing an error. The second
 * comes after a number is dispatched and must end in the network error string. Every log without
 * parameters is recorded in order by EdgeRecorder.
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
import com.velrato.core_resources.R
import com.velrato.feature_second_phone.settings.data.SPAutoRenewNetworkServiceImpl
import com.velrato.feature_second_phone.settings.domain.ChangeSPAutoRenewUseCase
import com.velrato.feature_second_phone.settings.presentation.SPSettingsViewModel
import com.velrato.feature_second_phone.settings.presentation.SpSettingsNavigator
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep_second_phone.data.SPNotificationsNetworkServiceImpl
import com.velrato.rep_second_phone.domain.GetSecondPhonesUseCase
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SecondPhoneNotificationsToggleUseCase
import com.velrato.rep_user.domain.GetUserCoinsBalanceUseCase
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Number settings auto-renew: each switch is logged, and only with a number open is it sent; a failed send brings the network error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberAutoRenewTest {

    /**
     * An open number for the screen; it is dispatched with isEnoughBalance set to false.
     */
    private val phone = SecondPhone(1, "12025550143", "+1 202 555 0143", NumberType.LOCAL, "US", true, true, true, "2030-01-01",
        "2026-01-01", false, 0, 4.99, null, true, 499.0, "Washington", PhoneProvider.Twilio, false, null, null)

    /**
     * Unlike the other settle helpers, this one checks done() before the first pump and sleeps 20
     * ms a step; a done that never holds makes it wait the full time.
     */
    private fun settle(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSwitchIsLoggedAndSentForTheOpenNumberAndAFailedSendShowsTheNetworkError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // A client with no interceptor, so requests carry no session header.
        val api = Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
        // The server only yields a port and is closed by use, so connections through the proxy are
        // refused.
        val closedPort = LocalBackend.start().use { it.port() }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", closedPort.toString())
        try {
            val screen = SPSettingsViewModel(GetSecondPhonesUseCase(app.secondPhonesRepository),
                ChangeSPAutoRenewUseCase(SPAutoRenewNetworkServiceImpl(api), app.secondPhonesRepository), app.resourceProvider,
                edges.of<SpAnalytics>(), edges.of<SpSettingsNavigator>(), GetUserCoinsBalanceUseCase(app.userRepository),
                SecondPhoneNotificationsToggleUseCase(SPNotificationsNetworkServiceImpl(api), app.secondPhonesRepository))

            // No number is open yet, so the switch is logged but nothing is sent.
            screen.onCheckedClick(true)
            // Waits the full 1.5 seconds so a send, had one started, would have had time to fail
            // and set an error.
            settle(1_500) { false }
            assertNull(screen.errorEvent.value)

            // The screen opens on the number it is given, as its fragment does; with no coins the top-up shows.
            screen.dispatch(SPSettingsViewModel.Action.UpdatePhone(SPSettingsViewModel.ExtendedPhone(phone, isEnoughBalance = false)))
            // isEnoughBalance is false, so the top-up is shown.
            assertTrue(screen.viewState.topUpVisible)
            screen.onCheckedClick(false)
            // Up to 6 seconds for the refused connection to come back as an error.
            settle(6_000) { screen.errorEvent.value != null }
            assertEquals(context.getString(R.string.error_network), screen.errorEvent.value)
            // The screen's show event comes first, then one event per switch in toggle order,
            // including the toggle made with no number open.
            assertEquals(listOf("my_numbers_show", "my_numbers_autorenew_on", "my_numbers_autorenew_off"),
                edges.calls.filter { it.first == "logEventWithoutParams" }.map { it.second[0] })
        } finally {
            // Cleared in finally so the proxy does not outlive this test in the shared JVM.
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }
}
