/*
 * Checks CallViewModel and AudioDeviceManager under Robolectric. The first test builds several
 * view models from one AppBindings and routes screen intents by their action. It then checks which
 * view model the melbevex provider holds, the caller name taken from a saved contact, the
 * ActiveCallStore value and the effects drained from an outgoing call's channel. The second test
 * registers a focus listener, starts the audio manager and fires a focus loss through the shadow
 * AudioManager's last focus request.
 */
package jobs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.call.state.ActiveCallSnapshot
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.audio.AudioDeviceManager
import com.melbevex.android.sdk.core.audio.AudioFocusListener
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexCallProvider
import com.velrato.feature_second_phone_call.calls.presentation.CallEffect
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Calls: an incoming call's screen intent picks its provider by the intent's action (the Melbevex ring, not a Meldarex reject), shows the caller's saved name and records the incoming call; an outgoing call from a number the user does not hold is refused and closes; the listener given for audio focus hears its changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallProviderTest {

    @Test
    fun anIncomingCallPicksItsProviderAndAnUnknownOwnNumberIsRefused() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        fun screen() = with(app) {
            CallViewModel(context, getCallAccessTokensUseCase2, contactByPhoneUseCase, getUserCoinsBalanceUseCase2, appResourceProvider, analyticsTracker,
                findSecondPhoneByNumberUseCase, callProviderSelector, activeCallStore)
        }
        // Only the action differs between intents; the extras mark the call incoming and carry the
        // same number as the saved contact, so the name lookup can match it.
        fun ring(action: String) = Intent(action).putExtra("is_incoming", true).putExtra("EXTRA_CALLER_PHONE", "447700900123")
        app.contactsRepositoryImpl.saveAppContact("Ada", "Lovelace", arrayListOf("447700900123"))
        val melbevex = app.callProviderSelector.melbevex as MelbevexCallProvider
        val deadline = System.currentTimeMillis() + 5_000
        // Waits, without idling the looper, until the contacts repository reports user statuses or
        // 5 s pass; a timeout is not a failure by itself.
        while (app.contactsRepositoryImpl.userStatuses.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)

        val ringing = screen()
        ringing.handleAction(CallEvent.CallIntent(ring("melbevex.action.INCOMING_CALL")))
        shadowOf(Looper.getMainLooper()).idle()
        // Identity, not equality: the provider keeps the very view model that took the ringing
        // intent.
        assertSame(ringing, melbevex.viewModel)
        assertEquals("Ada Lovelace", ringing.currentState.caller)
        assertEquals(ActiveCallSnapshot(true, false, "447700900123"), app.activeCallStore.stateFlow.value)
        // A second view model given a reject action must leave the provider's view model
        // unchanged.
        screen().handleAction(CallEvent.CallIntent(ring("reject")))
        assertSame(ringing, melbevex.viewModel)

        val outgoing = screen()
        outgoing.handleAction(CallEvent.OutgoingCall("12025550143", "447700900123"))
        val deadline2 = System.currentTimeMillis() + 5_000
        var effects = emptyList<CallEffect>()
        // Each pass idles the looper and then drains every queued effect at once; the loop stops
        // at the first non-empty batch or after 5 s.
        while (effects.isEmpty() && System.currentTimeMillis() < deadline2) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            effects = generateSequence { outgoing.effectChannel.tryReceive().getOrNull() }.toList()
        }
        assertEquals(listOf(CallEffect.ShowError("Can't find number"), CallEffect.Close), effects)
        // After the refusal the store holds null, though the ringing call had set a snapshot
        // earlier.
        assertEquals(null, app.activeCallStore.stateFlow.value)
    }

    @Test
    fun theCallsAudioFocusListenerHearsAFocusLoss() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        VICore.initialize(context)
        val heard = mutableListOf<Int>()
        AudioDeviceManager.audioFocusListener = object : AudioFocusListener { override fun onAudioFocusChanged(focus: Int) { heard += focus } }
        AudioDeviceManager.start(true)
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow keeps the last AudioFocusRequest made, here by start; calling its listener
        // mimics the system delivering a focus loss.
        shadowOf(context.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        AudioDeviceManager.stop()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one value: start and stop report nothing to the listener, only the simulated
        // loss reaches it.
        assertEquals(listOf(AudioManager.AUDIOFOCUS_LOSS), heard)
    }
}
