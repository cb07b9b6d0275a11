package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature_settings.presentation.SettingsEffect
import com.velrato.feature_settings.presentation.SettingsEvent
import com.velrato.feature_settings.presentation.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings: "restore purchases" shows the in-progress notice, asks the store, and reports its answer (no purchases here) on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {

    @Test
    fun restorePurchasesReportsTheStoresAnswer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val settings = with(app) {
            SettingsViewModel(userAuthUseCase, userProfileUseCase, logoutUseCase2, analyticsTracker, endBillingConnectionUseCase,
                productDetailsUseCase, appResourceProvider, changeSpGlobalMuteToggleUseCase2, mergeWithBinanceUseCase,
                startBinanceAuthUseCase, binanceAuthUseCase, customerIoManagerImpl, navigatorImpl)
        }
        shadowOf(Looper.getMainLooper()).idle()

        settings.onEvent(SettingsEvent.OnRestorePurchasesClick)
        val effects = mutableListOf<SettingsEffect>()
        val deadline = System.currentTimeMillis() + 15_000
        while (effects.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { settings.effectChannel.tryReceive().getOrNull() }.forEach { effects += it }
            Thread.sleep(50)
        }
        assertEquals(listOf(SettingsEffect.ShowRestoreInProgress, SettingsEffect.ShowError(context.getString(2131886876))), effects)
        assertTrue(edges.calls.any { it.first == "logEvent" && it.second[0] == "restore_click" })
    }
}
