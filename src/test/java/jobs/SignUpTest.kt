/*
 * Drives the sign-up view model directly, with no UI. It checks how focus and input mark fields
 * and enable the button, then what a refused registration leaves behind. The view model gets its
 * dependencies from AppBindings plus a hand-built sign-in use case chain, and a SavedStateHandle
 * carries the sign-up route. After the click, the test idles the main looper until isLoading drops
 * or five seconds pass. It then drains the effect channel and checks effects, field state and
 * recorded calls.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.AuthRoute
import com.velrato.feature_auth.domain.telegram.TelegramSignInUseCase
import com.velrato.feature_auth.presentation.signup.SignUpAction
import com.velrato.feature_auth.presentation.signup.SignUpContract.Field
import com.velrato.feature_auth.presentation.signup.SignUpContract.FieldState
import com.velrato.feature_auth.presentation.signup.SignUpEffect
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.rep_second_phone.domain.usecases.LoadUserPhonesPageUseCase
import com.velrato.rep_user.domain.ClearTempUserDataUseCase
import com.velrato.rep_user.domain.RefreshUserFullDataUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign up: the form enables only for a name, a valid email and a 6-character password; a refused registration shows an error toast and stays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpTest {

    @Test
    fun theFormIsValidatedAndARefusedRegistrationShowsTheErrorAndStays() {
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val telegram = with(app) {
            TelegramSignInUseCase(telegramSignInRepository, telegramSignInNetworkService, userRepository, telegramIdBridge,
                RefreshUserFullDataUseCase(RefreshUserDataUseCase(userRepository, userNetworkService),
                    LoadUserPhonesPageUseCase(userPhoneNumbersNetworkService, secondPhonesRepository, notificationsRepository, spPaginationStateStorage),
                    getCallAccessTokensUseCase, requestInAppsUseCase, syncOfflineNamesUseCase, coroutineScope),
                ClearTempUserDataUseCase(tempUserRepository))
        }
        val screen = with(app) {
            SignUpViewModel(telegram, userAuthUseCase, signInUseCase, appResourceProvider, startBinanceAuthUseCase, binanceAuthUseCase,
                binanceSignInUseCase, analyticsTracker, phoneDetailLoader, repositoryRefresher, phoneStatusLoader, completeEmailSignInUseCase,
                registerBackendUserUseCase, planDetailLoader, navigatorImpl, SavedStateHandle(mapOf("esim_route" to AuthRoute.SignUp(isRoot = true))))
        }

        // Moving focus from the empty name field to the email field is expected to flag the name
        // as an error.
        screen.onAction(SignUpAction.OnFieldFocused(Field.Name))
        screen.onAction(SignUpAction.OnFieldFocused(Field.Email))
        assertEquals(FieldState.Error, screen.currentState.nameFieldState)
        screen.onAction(SignUpAction.OnNameChanged("Ada"))
        screen.onAction(SignUpAction.OnEmailChanged("ada@example.com"))
        // "12345" is five characters, one short of what the form accepts, so the button stays off;
        // "123456" then turns it on.
        screen.onAction(SignUpAction.OnPasswordChanged("12345"))
        assertFalse(screen.currentState.btnEnabled)
        screen.onAction(SignUpAction.OnPasswordChanged("123456"))
        assertTrue(screen.currentState.btnEnabled)

        screen.onAction(SignUpAction.OnSignUpClick)
        val deadline = System.currentTimeMillis() + 5_000
        // isLoading going false marks the end of the request. The deadline caps the wait, so the
        // assertions below fail rather than hang if it never clears.
        while (screen.currentState.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // tryReceive yields a failure once the channel is empty, and getOrNull turns that into
        // null, which ends the sequence.
        val effects = generateSequence { screen.effectChannel.tryReceive().getOrNull() }.toList()
        assertEquals(SignUpEffect.HideKeyboard, effects.first())
        // Exactly one effect must follow the keyboard effect. Only its type is checked, not its
        // message.
        assertTrue(effects.drop(1).single() is SignUpEffect.ShowErrorToast)
        assertFalse(screen.currentState.isLoading)
        // The email field is still marked valid after the refusal.
        assertEquals(FieldState.Success, screen.currentState.emailFieldState)
        assertTrue(edges.calls.any { it.first == "logEvent" && it.second[0] == "register_click" })
        assertTrue(edges.calls.none { it.first.startsWith("navigate") || it.first.startsWith("open") })
    }
}
