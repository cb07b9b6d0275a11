/*
 * Drives the sign-in view model directly, with no UI, checking field validation, button enablement
 * and the outcome of a refused sign-in. The view model is assembled from AppBindings plus a
 * hand-built chain of sign-in and refresh use cases. A SavedStateHandle carries the sign-in route
 * as its navigation argument. Actions go in synchronously through onAction and state is read back
 * from currentState. After the click, the main looper is idled once and the effect channel is
 * drained without suspending. The EdgeRecorder records analytics and navigator calls, so the test
 * can check event names and the absence of navigation.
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
import com.velrato.feature_auth.R
import com.velrato.feature_auth.domain.telegram.TelegramSignInUseCase
import com.velrato.feature_auth.presentation.signin.SignInContract.Field
import com.velrato.feature_auth.presentation.signin.SignInContract.FieldState
import com.velrato.feature_auth.presentation.signin.SignInEffect
import com.velrato.feature_auth.presentation.signin.SignInEvent
import com.velrato.feature_auth.presentation.signin.SignInViewModel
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

/** Sign in: the form enables only for a valid email and password; the sign-in service refuses it -> error toast, no navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    @Test
    fun theFormIsValidatedAndARefusedSignInShowsTheErrorAndStays() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val telegram = with(app) {
            // The nested refresh use case is wired over the same repositories, network services
            // and coroutine scope that AppBindings hands to the rest of the graph.
            TelegramSignInUseCase(telegramSignInRepository, telegramSignInNetworkService, userRepository, telegramIdBridge,
                RefreshUserFullDataUseCase(RefreshUserDataUseCase(userRepository, userNetworkService),
                    LoadUserPhonesPageUseCase(userPhoneNumbersNetworkService, secondPhonesRepository, notificationsRepository, spPaginationStateStorage),
                    getCallAccessTokensUseCase, requestInAppsUseCase, syncOfflineNamesUseCase, coroutineScope),
                ClearTempUserDataUseCase(tempUserRepository))
        }
        val screen = with(app) {
            SignInViewModel(signInUseCase, appResourceProvider, telegram, userAuthUseCase, startBinanceAuthUseCase,
                binanceAuthUseCase, binanceSignInUseCase, analyticsTracker, planListLoader, repositoryRefresher,
                phoneStatusLoader, completeEmailSignInUseCase, registerBackendUserUseCase, planDetailLoader, navigatorImpl,
                SavedStateHandle(mapOf("esim_route" to AuthRoute.SignIn(isRoot = true))))
        }

        // Focusing the still-empty password field is already enough to mark it as an error.
        screen.onAction(SignInEvent.OnFieldFocused(Field.Password))
        assertEquals(FieldState.Error, screen.currentState.passwordFieldState)
        screen.onAction(SignInEvent.OnEmailChanged("ada@example"))
        // With a password entered, that field returns to None. "ada@example" is expected to be
        // rejected as an email, though, so the button stays disabled.
        screen.onAction(SignInEvent.OnPasswordChanged("secret1"))
        assertEquals(FieldState.None, screen.currentState.passwordFieldState)
        assertFalse(screen.currentState.btnEnabled)
        // Only the email changes between the two button checks, so the now-enabled button pins the
        // earlier rejection on the email.
        screen.onAction(SignInEvent.OnEmailChanged("ada@example.com"))
        assertTrue(screen.currentState.btnEnabled)

        screen.onAction(SignInEvent.OnSignInClick)
        // A single idle is expected to let the refused request finish and post its effects; there
        // is no polling loop here.
        shadowOf(Looper.getMainLooper()).idle()
        val effects = generateSequence { screen.effectChannel.tryReceive().getOrNull() }.toList()
        // The keyboard is hidden first, then the generic auth error text is shown as a toast, and
        // no further effect may follow.
        assertEquals(listOf(SignInEffect.HideKeyboard, SignInEffect.ShowErrorToast(context.getString(R.string.auth_error_generic))), effects)
        assertFalse(screen.currentState.isLoading)
        // Calls to track and to logEvent both count, and distinct collapses repeats. A click
        // logged by both methods therefore still yields the single name "login_click".
        assertEquals(listOf("login_click"), edges.calls.filter { it.first == "track" || it.first == "logEvent" }.map { it.second[0] }.distinct())
        // Any recorded call whose name starts with navigate or open counts as leaving the screen.
        assertTrue(edges.calls.none { it.first.startsWith("navigate") || it.first.startsWith("open") })
    }
}
