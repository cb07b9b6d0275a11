package jobs

import analytics.AppsFlyerSender
import analytics.AttributionListener
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.attribution.AttributionHolder
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App start, install attribution: the conversion data AppsFlyer reports is kept until there is a user, then sent to the server and marked sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttributionTest {

    @Test
    fun theInstallsAttributionIsSentOnceThereIsAUser() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val sender = with(app) {
            AppsFlyerSender(context as Application, AttributionHolder(attributionStore, context), attributionUseCase, userRepositoryImpl,
                sendAttributionToBackendIfPossibleUseCase)
        }

        // As the SDK reports the install's conversion at start, before any user: kept, not sent.
        AttributionListener(sender).onConversionDataSuccess(mapOf("af_status" to "Non-organic", "media_source" to "partner", "clickid" to "c-42"))
        assertFalse(app.attributionStore.isEnabled)

        runBlocking {
            with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken()
            app.refreshUserDataUseCase(Unit)
        }
        // As the main screen does once the user is signed in.
        app.sendAttributionToBackendIfPossibleUseCase(false)
        val deadline = System.currentTimeMillis() + 5_000
        while (!app.attributionStore.isEnabled && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(app.attributionStore.isEnabled)
    }
}
