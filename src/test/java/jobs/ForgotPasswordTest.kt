/*
 * Runs the forgot-password view model against the local backend, with analytics and navigation
 * recorded. A send with no email must neither start loading nor emit effects. After an email is
 * typed, send turns loading on. The test then pumps the main looper until loading ends. The
 * drained effects must be a keyboard hide followed by exactly one error toast, with no sent dialog
 * and no navigation.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordAction
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordEffect
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Forgot password: sending needs an email; the server's refusal (a malformed address) ends in an error toast, and the screen stays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordTest {

    @Test
    fun anEmptyEmailSendsNothingAndARefusalShowsAnErrorAndStays() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = ForgotPasswordViewModel(app.appResourceProvider, app.sendPasswordResetEmailUseCase, app.navigatorImpl)
        // Drains the channel without suspending: tryReceive gives null once the channel is empty,
        // which ends the sequence, so each call removes and returns everything queued so far.
        fun effects() = generateSequence { screen.effectChannel.tryReceive().getOrNull() }.toList()

        screen.onAction(ForgotPasswordAction.OnSendClick)
        assertFalse(screen.currentState.isLoading)
        assertEquals(emptyList<Any>(), effects())

        screen.onAction(ForgotPasswordAction.OnEmailChanged("ada@example"))
        assertTrue(screen.currentState.btnEnabled)
        screen.onAction(ForgotPasswordAction.OnSendClick)
        // Loading must already be on when onAction returns, before any reply from the server.
        assertTrue(screen.currentState.isLoading)
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for at most 5 s. Each round runs the pending main-looper tasks, then sleeps 10 ms
        // so the network threads can post back. The loop stops as soon as loading clears.
        while (screen.currentState.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val shown = effects()
        assertEquals(ForgotPasswordEffect.HideKeyboard, shown.first())
        // drop(1).single() requires exactly one more effect after the keyboard hide.
        assertTrue(shown.drop(1).single() is ForgotPasswordEffect.ShowErrorToast)
        assertFalse(screen.currentState.showSentDialog)
        // The startsWith check also catches navigateUp and any other navigate-prefixed call, not
        // only navigate.
        assertTrue(edges.calls.none { it.first.startsWith("navigate") })
    }
}
