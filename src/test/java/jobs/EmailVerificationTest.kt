package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core_network.di.NetworkModule
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import com.velrato.second_phone_verification.email_verification.data.EmailVerificationNetworkServiceImpl
import com.velrato.second_phone_verification.email_verification.domain.usecases.AddKycEmailUseCase
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationViewModel
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationViewModel.ViewAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** E-mail verification of a number: a refused address shows the server's message and keeps the form; an accepted one is logged and closes the flow back past the provider verification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailVerificationTest {

    @Test
    fun aRefusedAddressShowsTheServersMessageAndAnAcceptedOneClosesTheFlow() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Signed in as the app's temporary user.
        runBlocking { with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken() }
        // The app's service with its token header, without the Crashlytics reporter (Firebase is not started here).
        val api = NetworkModule.provideApiService(app.gson, OkHttpClient.Builder().addInterceptor(app.interceptor).build())
        // As the component's ViewModelC builds it (case 151).
        val screen = EmailVerificationViewModel(app.analyticsTracker, app.navigatorImpl, AddKycEmailUseCase(EmailVerificationNetworkServiceImpl(api)), app.appResourceProvider)
        val toasts = mutableListOf<String>()
        screen.viewModelScope.launch { screen.effects.collect { toasts += it } }
        fun submit(email: String) {
            screen.dispatch(ViewAction.UpdateTextual(email))
            screen.onContinueClicked()
            val deadline = System.currentTimeMillis() + 20_000
            // Each round lets a second pass, as on a device long up: the view model ignores a navigation within 600 ms of boot.
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(10)
            } while (screen.viewState.isLoading && System.currentTimeMillis() < deadline)
        }

        submit("ada@")
        assertEquals(listOf("The email must be a valid email address."), toasts)
        assertEquals("ada@", screen.viewState.email)
        assertFalse(screen.viewState.isLoading)
        assertEquals(listOf("kyc_meldarex_add_email_show"), edges.calls.map { it.second[0] })

        submit("ada@example.com")
        assertEquals(1, toasts.size)
        assertEquals(listOf("logEvent" to "kyc_meldarex_add_email_submit", "popUpTo" to SecondPhoneRoute.MeldarexVerification::class),
            edges.calls.drop(1).map { it.first to it.second[0] })
        assertEquals(listOf(true, null), edges.calls.last().second.drop(1))
    }
}
