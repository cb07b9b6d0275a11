/*
 * Checks the user header view model against a local backend. The test gets a temporary token and
 * the current user through its own Retrofit client and writes both into the shared user
 * repository, and the header picks them up by itself. settle polls the main looper until a
 * condition holds, because those updates are asynchronous. Tab changes through dispatch show at
 * once, and the notification count is capped at 99.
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
import com.velrato.rep_user.data.UserNetworkServiceImpl
import com.velrato.rep_user.domain.UserRepository
import com.velrato.widget.user_header.domain.UserHeaderParentScreen
import com.velrato.widget.user_header.presentation.UserHeaderNavigator
import com.velrato.widget.user_header.presentation.UserHeaderViewModel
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

/** Header: it follows sign-in with the user's name and status, shows the status only on the second-phone tab, and caps the notification count at 99. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserHeaderTest {

    /**
     * Builds a Retrofit client for the app's API host. When a token is given, every request
     * carries it as X-system-auth-token: the token request below is sent without it, and the user
     * fetch with it.
     */
    private fun api(token: String? = null): EsimApiService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("X-system-auth-token", token) }.build())
        }.build()
        return Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
    }

    /**
     * Idles the main looper every 10 ms until done() is true or 5 seconds pass; it does not fail
     * on timeout, so the assertions after it are what catch that.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theHeaderFollowsSignInTheTabAndTheNotificationCount() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val header = UserHeaderViewModel(app.getUserStatusUseCase, app.getUserDataUseCase, app.getNotificationsCountUseCase, edges.of<UserHeaderNavigator>())
        assertFalse(header.viewState.isLoggedIn)
        assertFalse(header.viewState.showUserStatus)

        // The token and the user come straight from the backend, bypassing the app's sign-in use
        // cases; only the repository writes below reach the header.
        val token = runBlocking { api().getTempUserToken().data!!.systemAuthToken }
        val user = runBlocking { UserNetworkServiceImpl(api(token)).fetchCurrentUser() }
        app.userRepository.saveAuthToken(token, UserRepository.AuthProvider.Telegram)
        app.userRepository.updateUserData(user)
        settle { header.viewState.isLoggedIn }
        assertTrue(header.viewState.isLoggedIn)
        assertEquals(user.name to user.surname, header.viewState.name to header.viewState.surname)
        // The displayed status is whatever the repository reports, not a fixed tier.
        assertEquals(app.userRepository.getStatus(), header.viewState.userStatus)
        // The status is already shown after sign-in, before any tab change.
        assertTrue(header.viewState.showUserStatus)

        header.dispatch(UserHeaderViewModel.Action.ChangeCurrentScreen(UserHeaderParentScreen.MobileData))
        assertFalse(header.viewState.showUserStatus)
        header.dispatch(UserHeaderViewModel.Action.ChangeCurrentScreen(UserHeaderParentScreen.SecondPhone))
        assertTrue(header.viewState.showUserStatus)

        // Waits for a nonzero count because the count starts at 0; 150 is then shown as 99.
        app.notificationsRepository.setNotificationsCount(150)
        settle { header.viewState.notificationsCount != 0 }
        assertEquals(99, header.viewState.notificationsCount)
    }
}
