/*
 * Drives the second-phone call history view model against a local backend, building three screens
 * from one AppBindings and giving each a SecondPhone through OnArgsReceived. State is read from
 * currentState, one-shot effects are drained from effectChannel, and analytics and navigator calls
 * are read back from the EdgeRecorder as method-name and argument-list pairs. Order matters:
 * signInOwning runs before the first screen loads, so only that screen's number is owned. The
 * call-back click goes to that first screen after the other screens have settled.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.callhistory.CallUiState
import app.model3.ProviderType
import app.model3.SecondPhone
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.PhonePaymentSourceEntry
import com.velrato.core.navigation.CallRoute
import com.velrato.feature_second_phone_history.presentation.HistoryAction
import com.velrato.feature_second_phone_history.presentation.SpHistoryAction
import com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Call history: contacts are asked for once; the user's voice number loads its calls (none has connected through the stand-in server, so the list is empty) and calls back from that number; a number the user does not own shows the error and retry loads again; an SMS-only number loads nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallHistoryTest {

    /**
     * Only the number and the voice flag vary, the number going in once bare and once with a
     * leading plus, so the screens differ only in ownership and call capability.
     */
    private fun phone(number: String, voice: Boolean) = SecondPhone(7, number, "+$number", NumberType.LOCAL, "US", true, voice, true,
        "2030-01-01", "2026-01-01", false, 0, 4.99, null, true, 499.0, null, ProviderType.Twilio, false, null, null, false, false, emptyList(),
        PhonePaymentSourceEntry.BALANCE, null, true)

    @Test
    fun aVoiceNumberLoadsItsCallsAndCallsBackFromIt() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        fun screen() = with(app) { SpHistoryViewModel(getSpHistoryUseCase, contactsSnapshotUseCase, secondPhonesUseCase, analyticsTracker, navigatorImpl) }
        // The do-while idles the main looper at least once, even when loading has already ended,
        // and sleeps 10 ms so background work can post back; after 5 s it gives up without failing
        // and leaves the assertions to catch a stuck load.
        fun settle(screen: SpHistoryViewModel) {
            val deadline = System.currentTimeMillis() + 5_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            } while (screen.currentState.isLoading && System.currentTimeMillis() < deadline)
        }
        // tryReceive never suspends; on an empty channel getOrNull yields null and ends the
        // sequence, so each call drains and consumes every effect queued so far.
        fun effects(screen: SpHistoryViewModel) = generateSequence { screen.effectChannel.tryReceive().getOrNull() }.toList()

        app.signInOwning(server, "+12025550143")
        val history = screen()
        history.onAction(SpHistoryAction.OnArgsReceived(phone("12025550143", voice = true)))
        // Loading is already true before the looper has run, so OnArgsReceived sets it
        // synchronously.
        assertTrue(history.currentState.isLoading)
        settle(history)
        assertEquals(listOf(false, false), listOf(history.currentState.isError, history.currentState.isLoading))
        assertEquals(emptyList<CallUiState>(), history.currentState.calls)
        assertEquals(listOf<HistoryAction>(HistoryAction.RequestContactsPermission.INSTANCE), effects(history))

        val notOwned = screen()
        notOwned.onAction(SpHistoryAction.OnArgsReceived(phone("13125550178", voice = true)))
        settle(notOwned)
        assertEquals(listOf(true, false), listOf(notOwned.currentState.isError, notOwned.currentState.isLoading))
        notOwned.onAction(SpHistoryAction.OnRetryClick)
        // Retry switches straight back to loading with the error cleared, before any queued work
        // runs.
        assertEquals(listOf(true, false), listOf(notOwned.currentState.isLoading, notOwned.currentState.isError))
        settle(notOwned)
        assertTrue(notOwned.currentState.isError)
        assertEquals(emptyList<Any>(), effects(notOwned))

        history.onAction(SpHistoryAction.OnCallClick(CallUiState("1", "447700900123", null, "+44 7700 900123", "", "today", false, true)))
        // The route takes the screen's number without its plus as the caller and the clicked
        // call's number as the callee; it is the first argument of the most recent recorded call.
        assertEquals(CallRoute.OutgoingCall("12025550143", "447700900123", "call_outgoing_call"), edges.calls.last().second[0])

        val smsOnly = screen()
        smsOnly.onAction(SpHistoryAction.OnArgsReceived(phone("14155550112", voice = false)))
        // A number without voice starts no load, so one idle is enough and no settle loop is
        // needed.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(smsOnly.currentState.isCallAvailable || smsOnly.currentState.isLoading)
        assertEquals(emptyList<Any>(), effects(smsOnly))
        // The three counted shows come from the three screens' args and the one retry together.
        assertEquals(3, edges.calls.count { it.first == "logEventWithParams" && it.second[0] == "number_history_show" })
    }
}
