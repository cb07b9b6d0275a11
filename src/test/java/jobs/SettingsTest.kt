/*
 * Runs two Robolectric checks on the settings screen. The first builds the settings view model
 * from AppBindings, with an EdgeRecorder supplying the analytics and navigation ports. It sends
 * the restore-purchases event, then polls the main looper and drains the effect channel until two
 * effects arrive or fifteen seconds pass, and compares them in order. The second hosts a
 * ToggleSwitch in a ComponentActivity and flips its enabled flag through a Compose mutable state.
 * After each looper advance it finds the underlying SwitchCompat by walking the view tree and
 * reads its clickability.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.indicator.ToggleSwitch
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature_settings.presentation.SettingsEffect
import com.velrato.feature_settings.presentation.SettingsEvent
import com.velrato.feature_settings.presentation.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Settings: "restore purchases" shows the in-progress notice, asks the store, and reports its answer (no purchases here) on the screen; a settings switch can be tapped only while it is enabled. */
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
        // Runs any tasks queued on the main looper during construction, so that start-up work has
        // run before the restore event is sent.
        shadowOf(Looper.getMainLooper()).idle()

        settings.onEvent(SettingsEvent.OnRestorePurchasesClick)
        val effects = mutableListOf<SettingsEffect>()
        val deadline = System.currentTimeMillis() + 15_000
        // The answer may arrive on another thread, so each pass runs the looper, takes every
        // effect already buffered, and sleeps 50 ms. tryReceive never suspends, so the loop keeps
        // the test thread and stops at two effects or at the deadline.
        while (effects.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { settings.effectChannel.tryReceive().getOrNull() }.forEach { effects += it }
            Thread.sleep(50)
        }
        // Order matters here: the in-progress notice must come first, then an error whose text is
        // looked up from that resource id in the context.
        assertEquals(listOf(SettingsEffect.ShowRestoreInProgress, SettingsEffect.ShowError(context.getString(2131886876))), effects)
        // The recorder keeps each call as a name paired with its argument list, so second[0] is
        // the first argument passed to logEvent.
        assertTrue(edges.calls.any { it.first == "logEvent" && it.second[0] == "restore_click" })
    }

    /**
     * Depth-first search. It returns the view itself if it is a SwitchCompat, otherwise the first
     * match among a ViewGroup's children in index order, and null for a leaf that is not a switch.
     */
    private fun View.switch(): SwitchCompat? = this as? SwitchCompat
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).switch() } }

    @Test
    fun aSwitchIsClickableOnlyWhileEnabledAfterItIsShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val enabled = mutableStateOf(false)
        activity.setContent { ToggleSwitch(checked = false, onToggle = {}, enabled = enabled.value) }
        val looper = shadowOf(Looper.getMainLooper())
        // Advances the looper clock by one second so composition and layout finish before the view
        // tree is searched.
        looper.idleFor(Duration.ofSeconds(1))
        val switch = activity.window.decorView.switch()!!
        assertFalse(switch.isClickable)
        // Changing the mutable state schedules a recomposition, which the next idleFor lets run.
        // The same switch instance is read again afterwards, so the view must be updated in place
        // rather than replaced.
        enabled.value = true
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(switch.isClickable)
        enabled.value = false
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(switch.isClickable)
    }
}
