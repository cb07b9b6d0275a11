/*
 * Exercises the PIN screens on Robolectric with the real security settings stored in the
 * "security" shared preferences. The unlock test writes a PIN and a last-active time in the
 * future, builds the unlock view model from those settings and advances the main looper past that
 * time. The set-PIN test wraps the settings so that saving a PIN throws, then reads the toasts the
 * view model emits. The navigator is a do-nothing object because neither test checks navigation.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import app.storage.LocalFlagsRepository
import app.storage.SecurityRepository
import com.velrato.core_resources.data.ResourceProviderImpl
import com.velrato.feature_security.data.SecuritySettingsRepositoryImpl
import com.velrato.feature_security.domain.GetCurrentSecuritySettingsUseCase
import com.velrato.feature_security.domain.SecuritySettingsRepository
import com.velrato.feature_security.domain.SetSecuritySettingsUseCase
import com.velrato.feature_security.internal.domain.usecase.EnablePinLockUseCase
import com.velrato.feature_security.presentation.SecurityNavigator
import com.velrato.feature_security.presentation.SecurityUnlockViewModel
import com.velrato.feature_security.presentation.SecurityUnlockViewModel.SecurityUnlockState
import com.velrato.feature_security.presentation.setpin.SetPinAction
import com.velrato.feature_security.presentation.setpin.SetPinEffect
import com.velrato.feature_security.presentation.setpin.SetPinViewModel
import com.velrato.rep_lock.data.LockStateRepositoryImpl
import com.velrato.rep_lock.domain.SetLockStateUseCase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** PIN lock: after too many wrong PINs the pad stays blocked until the saved deadline, across restarts; a PIN that fails to save is not shown as set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinLockTest {

    /**
     * Every member does nothing and navController stays null, so any navigation the view models
     * request is dropped.
     */
    private val navigator = object : SecurityNavigator {
        override val navController: NavController? = null
        override fun setNavController(navController: NavController?) {}
        override fun navigateBack() {}
        override fun openPinSetup() {}
        override fun openBiometricSetup() {}
        override fun onSecurityUnlocked() {}
    }

    /**
     * Shared by every unlock screen built in a test, so a second screen reads the same saved PIN
     * and deadline as the first.
     */
    private val settings = SecuritySettingsRepositoryImpl(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("security", Context.MODE_PRIVATE)
    )

    /**
     * Builds a fresh unlock view model over the shared settings; calling it again stands for
     * reopening the screen after a restart.
     */
    private fun unlockScreen() = SecurityUnlockViewModel(navigator, SetSecuritySettingsUseCase(settings),
        GetCurrentSecuritySettingsUseCase(settings), SetLockStateUseCase(LockStateRepositoryImpl()))

    @Test
    fun aSavedLockoutBlocksThePadUntilItsDeadlinePasses() {
        settings.setPin("1234")
        // A last-active time 90 500 ms ahead serves as the lockout deadline; with it the screen is
        // expected to start blocked, with an error count of 5 and a left time of (1, 29).
        settings.setLastActiveTime(System.currentTimeMillis() + 90_500)
        val screen = unlockScreen()
        assertEquals("1234", screen.viewState.passCodeFromKeystore)
        assertEquals(SecurityUnlockState.PinLockBlocked, screen.viewState.unlockState)
        assertEquals(5, screen.viewState.errorsCounter)
        assertEquals(Pair(1L, 29L), screen.viewState.errorTimerLeftTime)
        // A second screen built from the same preferences also starts blocked, so the lockout
        // comes from storage and not from the first view model's memory.
        assertEquals(SecurityUnlockState.PinLockBlocked, unlockScreen().viewState.unlockState)

        // 91 s of looper time exceeds the 90.5 s to the deadline, so the screen's posted timers
        // run out and it returns to the PIN pad with the error count reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
        assertEquals(SecurityUnlockState.PinLock, screen.viewState.unlockState)
        assertEquals(0, screen.viewState.errorsCounter)
    }

    @Test
    fun aPinThatFailsToSaveIsNotShownAsSet() {
        // Delegates everything to the real settings except setPin, which throws, so only the save
        // step fails.
        val failing = object : SecuritySettingsRepository by settings { override fun setPin(pin: String) { throw IllegalStateException("disk full") } }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val screen = SetPinViewModel(EnablePinLockUseCase(LocalFlagsRepository(SecurityRepository(failing))), ResourceProviderImpl(context), EdgeRecorder().of<RouteNavigator>())
        // The same six-digit code is entered twice: the first entry asks for confirmation, and the
        // second matches and tries to save. Idling 1 s lets each entry's posted work finish.
        repeat(2) {
            screen.onAction(SetPinAction.OnCodeChange("123456"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // tryReceive drains the effect channel without suspending, and the sequence stops at the
        // first empty read. The list therefore holds every toast sent, in order, and must contain
        // no success message.
        assertEquals(listOf("Enter the PIN again", "Something went wrong"),
            generateSequence { screen.effectChannel.tryReceive().getOrNull() }.map { (it as SetPinEffect.ShowToast).message }.toList())
    }
}
