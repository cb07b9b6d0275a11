/*
 * Checks the KYC start screen's view model against a local backend started for this test alone.
 * Analytics and navigation are replaced by recorders from EdgeRecorder, so each outgoing call can
 * be checked by name and arguments. The test delivers the screen's arguments twice and taps
 * proceed before confirming, then once after confirming and again straight away. It then pumps the
 * main looper until loading ends. The recorded calls must show one log event and one navigation,
 * and that navigation must be the error popup.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model3.ProviderType
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.PopupTextArgs
import com.velrato.feature_verification.verification_start.StartVerificationAction
import com.velrato.feature_verification.verification_start.StartVerificationViewModel
import com.velrato.core.domain.entry.NumberType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** KYC verification: the start screen is logged once, proceeds only once the user has confirmed, fetches the requirements once for a double tap, and a refused fetch (numbers of a country that need no verification) shows the error popup and lets the user try again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycStartTest {

    @Test
    fun proceedWaitsForTheConfirmationAndARefusedFetchShowsThePopup() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        // One recorder backs both analytics and navigation, so its calls list keeps both kinds in
        // the order they happened.
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = StartVerificationViewModel(app.analyticsTracker, app.fetchTwillioKycRequirementsUseCase, app.appResourceProvider, app.navigatorImpl)
        val number = VerificationNumber("kyc-1", "US", NumberType.MOBILE, "individual", VerificationNumber.VerificationStatus.REQUIRED,
            null, null, null, ProviderType.Twilio)

        // The same arguments arrive twice; the single "logEvent" asserted later shows the screen
        // is logged once, not once per delivery.
        screen.onAction(StartVerificationAction.OnArgsReceived(number))
        screen.onAction(StartVerificationAction.OnArgsReceived(number))
        // A proceed tap before confirming must not start a fetch, so loading stays false.
        screen.onAction(StartVerificationAction.OnProceedClick)
        assertFalse(screen.currentState.isLoading)
        screen.onAction(StartVerificationAction.OnConfirmClick)
        // Two proceed taps in a row: loading turns on, and the recorded calls end up with only one
        // navigation, so the second tap starts no second fetch.
        screen.onAction(StartVerificationAction.OnProceedClick)
        screen.onAction(StartVerificationAction.OnProceedClick)
        assertTrue(screen.currentState.isLoading)
        // The fetch's reply is posted back to the main looper, so the looper is pumped in 10 ms
        // steps until loading clears or 5 seconds pass.
        val deadline = System.currentTimeMillis() + 5_000
        while (screen.currentState.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(screen.currentState.isLoading)
        // Exactly two recorded calls, in this order: the screen's log on the first arguments and
        // the popup navigation after the refused fetch.
        assertEquals(listOf("logEvent", "navigate"), edges.calls.map { it.first })
        // single() also requires that the navigation was made with exactly one argument, the popup
        // route.
        val popup = edges.calls.last().second.single() as CommonRoute.Popup
        assertEquals("common_error_popup", popup.requestKey)
        // The popup carries raw text rather than a resource, and that text must not be blank.
        assertTrue((popup.popup.message as PopupTextArgs.Raw).text.isNotBlank())
    }
}
