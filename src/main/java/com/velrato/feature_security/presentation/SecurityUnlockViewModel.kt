/*
 * Drives the unlock screen by reducing actions into an immutable ViewState that holds the entered
 * PIN, the stored passcode, the error count and a lockout countdown. On creation, a coroutine
 * loads the stored passcode and biometric flag. If a saved lockout deadline is still in the
 * future, it seeds the remaining time and starts a once-per-second countdown on a main-thread
 * Handler. The countdown and reduce share errorTimerLeftMillis, and onCleared drops any pending
 * tick.
 */
package com.velrato.feature_security.presentation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.velrato.feature_security.domain.GetCurrentSecuritySettingsUseCase
import com.velrato.feature_security.domain.SetSecuritySettingsUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_lock.domain.SetLockStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch

@HiltViewModel
class SecurityUnlockViewModel @Inject constructor(
    private val navigator: SecurityNavigator,
    private val setSecuritySettingsUseCase: SetSecuritySettingsUseCase,
    private val getCurrentSecuritySettingsUseCase: GetCurrentSecuritySettingsUseCase,
    private val setLockStateUseCase: SetLockStateUseCase
) : BaseViewModel<SecurityUnlockViewModel.ViewState, SecurityUnlockViewModel.Action>(ViewState()) {
    val objectEvents = SingleLiveEvent<Any>()
    val errorCounterEvents = SingleLiveEvent<Int>()
    val stateEvents = SingleLiveEvent<Any>()

    private var timerActive = false
    private var errorTimerLeftMillis = 0L
    /**
     * Bound to the main looper, so every countdown tick runs on the main thread.
     */
    private val timerHandler = Handler(Looper.getMainLooper())

    init {
        viewModelScope.launch {
            dispatch(Action.PasscodeGetFromKeyStoreAction(getCurrentSecuritySettingsUseCase.repository.getPin()))
            dispatch(Action.BiometricSettingsUpdatedAction(getCurrentSecuritySettingsUseCase.repository.isBiometricLoginActive()))
            if (getCurrentSecuritySettingsUseCase.repository.isPinSet()) {
                // Remaining lockout is the saved deadline minus now, clamped at zero, so a
                // deadline 90000 ms ahead gives 90000.
                val timeLeft = max(getCurrentSecuritySettingsUseCase.repository.getLastActiveTime() - System.currentTimeMillis(), 0)
                if (timeLeft > 0) {
                    dispatch(Action.SetErrorTimerLeftTime(timeLeft))
                    // Runs the first tick at once, which already takes one second off before
                    // posting the next tick.
                    UpdateTimerRunnable().run()
                } else {
                    // The deadline has passed, so the stored timer data is dropped instead of
                    // starting a countdown.
                    setSecuritySettingsUseCase.settingsRepository.clearPin()
                }
            }
        }
    }

    override fun onCleared() {
        // A null token removes every pending callback, which ends the chain of ticks.
        timerHandler.removeCallbacksAndMessages(null)
    }

    override fun reduce(action: Action): ViewState = when(action){
        is Action.SelectTypeChangeAction -> viewState.copy(unlockState = action.newSelectType, deleteVisible = false, enteredPassCode = "")
        is Action.ChangePinCodeAction -> viewState.copy(deleteVisible = action.passcode.isNotEmpty(), enteredPassCode = action.passcode)
        is Action.PasscodeGetFromKeyStoreAction -> viewState.copy(passCodeFromKeystore = action.passCode)
        is Action.ErrorPinCodeEnteredAction -> viewState.copy(errorsCounter = viewState.errorsCounter + 1, enteredPassCode = "", deleteVisible = false)
        is Action.SetErrorTimerLeftTime -> {
            // Splits the remaining milliseconds into whole minutes and leftover seconds: 90500 ms
            // gives 1 minute with 30500 ms left, so 30 seconds, stored as (1, 30). The error count
            // is pinned at 5 while a lockout time is set.
            errorTimerLeftMillis = action.timestamp
            val leftMin = TimeUnit.MILLISECONDS.toMinutes(errorTimerLeftMillis)
            val leftSecs = TimeUnit.MILLISECONDS.toSeconds(errorTimerLeftMillis - TimeUnit.MINUTES.toMillis(leftMin))
            viewState.copy(errorsCounter = 5, errorTimerLeftTime = Pair(leftMin, leftSecs))
        }
        is Action.RightPinCodeEnteredAction -> viewState.copy(errorsCounter = 0, rightCodeEntered = true)
        is Action.ClearErrorPinCodeCounterAction -> viewState.copy(errorsCounter = 0)
        is Action.BiometricSettingsUpdatedAction -> viewState.copy(biometricIsActive = action.biometricIsActive)
    }

    // Counts the lockout timer down once per second and switches between PinLock and PinLockBlocked
    inner class UpdateTimerRunnable : Runnable {
        override fun run() {
            if (errorTimerLeftMillis > 0) {
                // Clamped so the value never drops below zero: from 2500 ms the ticks go 1500,
                // 500, 0, and the next run takes the else branch.
                errorTimerLeftMillis = max(errorTimerLeftMillis - 1000, 0)
                dispatch(Action.SetErrorTimerLeftTime(errorTimerLeftMillis))

                // A fresh instance is posted for the next second, and the chain ends only in the
                // else branch, which posts nothing.
                timerHandler.postDelayed(UpdateTimerRunnable(), 1000)
                if (viewState.unlockState is SecurityUnlockState.PinLock)
                    dispatch(Action.SelectTypeChangeAction(SecurityUnlockState.PinLockBlocked))
            } else {
                // With the lockout over, the error count resets and a blocked screen returns to
                // PIN entry.
                errorTimerLeftMillis = 0
                dispatch(Action.ClearErrorPinCodeCounterAction)
                if (viewState.unlockState is SecurityUnlockState.PinLockBlocked)
                    dispatch(Action.SelectTypeChangeAction(SecurityUnlockState.PinLock))
            }
        }
    }

    data class ViewState(
        val unlockState: SecurityUnlockState = SecurityUnlockState.PinLock,
        val deleteVisible: Boolean = false,
        val passCodeFromKeystore: String = "",
        val enteredPassCode: String = "",
        val errorsCounter: Int = 0,
        val errorTimerLeftTime: Pair<Long, Long> = Pair(0L, 0L),
        val rightCodeEntered: Boolean = false,

        val biometricIsActive: Boolean = false
    ) : MviViewState

    sealed class Action : MviAction {
        data class ChangePinCodeAction(val passcode: String) : Action()
        data class SelectTypeChangeAction(val newSelectType: SecurityUnlockState) : Action()
        data class PasscodeGetFromKeyStoreAction(val passCode: String) : Action()
        /**
         * Carries the remaining lockout in milliseconds, not a clock time.
         */
        data class SetErrorTimerLeftTime(val timestamp: Long) : Action()
        data class BiometricSettingsUpdatedAction(val biometricIsActive: Boolean) : Action()
        object ErrorPinCodeEnteredAction : Action()
        object RightPinCodeEnteredAction : Action()
        object ClearErrorPinCodeCounterAction : Action()
    }

    /**
     * PinLockBlocked replaces PinLock while a lockout countdown runs.
     */
    sealed class SecurityUnlockState {
        object SelectType : SecurityUnlockState()
        object PinLock : SecurityUnlockState()
        object PinLockBlocked : SecurityUnlockState()
        object Biometric : SecurityUnlockState()
    }

    companion object {
        /**
         * Five minutes expressed in milliseconds, 300000.
         */
        val LOCK_TIMEOUT_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)
    }
}
