/*
 * Drives an unlock screen that accepts either a six-digit PIN or a biometric prompt, turning UI
 * actions from onAction into state updates, effects and a single navigation back past the start
 * route. On init it loads the biometric setting and resumes any stored lockout countdown. Wrong
 * PINs are counted, and the fifth one blocks PIN entry, stores a timer through startErrorTimer and
 * runs a one-second countdown that later unblocks it. The mutable fields are shared between
 * onAction and the coroutines, so the counters and the navigated flag must stay consistent across
 * both paths.
 */
package com.velrato.feature_security.presentation.unlock

import androidx.lifecycle.viewModelScope
import com.velrato.core.navigation.SecurityRoute
import com.velrato.feature_security.R
import com.velrato.feature_security.internal.domain.usecase.ClearErrorTimerUseCase
import com.velrato.feature_security.internal.domain.usecase.DisableSecurityLockUseCase
import com.velrato.feature_security.internal.domain.usecase.GetErrorTimerLeftTimeUseCase
import com.velrato.feature_security.internal.domain.usecase.StartErrorTimerUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import java.util.concurrent.TimeUnit
import app.usecase.SetLockStateUseCase
import logging.Logger2
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.common.contract.ResourceProvider
import securitylock.GetBiometricLoginStateUseCase
import securitylock.VerifyPinCodeUseCase
import ui.unlock.SecurityUnlockUiState
import com.velrato.feature_security.presentation.SecurityUnlockViewModel.Companion as UnlockConstants

internal class SecurityUnlockViewModel(
    private val getBiometricLoginState: GetBiometricLoginStateUseCase,
    private val getErrorTimerLeftTime: GetErrorTimerLeftTimeUseCase,
    private val startErrorTimer: StartErrorTimerUseCase,
    private val clearErrorTimer: ClearErrorTimerUseCase,
    private val verifyPinCode: VerifyPinCodeUseCase,
    private val disableSecurityLock: DisableSecurityLockUseCase,
    private val setLockStateUseCase: SetLockStateUseCase,
    private val resProvider: ResourceProvider,
    val navigator: RouteNavigator
) : MviViewModel<SecurityUnlockUiState, SecurityUnlockAction, SecurityUnlockEffect>(SecurityUnlockUiState()) {

    /**
     * Taken from the route's shouldClearPin. When true, a correct PIN also calls
     * disableSecurityLock.
     */
    private var lockEnabled: Boolean = false
    /**
     * Counts wrong PINs, and 5 means blocked. setErrorTimeLeft forces it to 5 and the end of the
     * countdown resets it to 0.
     */
    private var errorCount: Int = 0
    private var biometricLoginEnabled: Boolean = false
    private var biometricPromptVisible: Boolean = false
    private var errorTimeLeft: Long = 0
    /**
     * Holds at most one countdown. Each start cancels the previous job first so two loops never
     * decrement the same timer.
     */
    private var errorCountdownJob: Job? = null
    /**
     * Shared by the PIN and biometric success paths so popUpTo runs only once.
     */
    private var navigated: Boolean = false
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger2.log(throwable)
    }
    private var pinCode: String = ""
    /**
     * Stays LockScreen unless OnArgsReceived arrives. It is the route popped when unlocking
     * succeeds.
     */
    private var startRoute: KClass<out SecurityRoute> = SecurityRoute.LockScreen::class

    init {
        viewModelScope.launch(exceptionHandler) {
            biometricLoginEnabled = getBiometricLoginState()
            // The biometric button needs both the stored setting and the readiness sent by
            // OnBiometricReadinessChecked. Either can arrive first, so both places recompute it.
            updateState { state ->
                state.copy(
                    isBiometricLoginVisible = biometricLoginEnabled && biometricPromptVisible
                )
            }
            // A positive remaining time from an earlier lockout resumes the blocked countdown.
            // Otherwise the stored timer is cleared.
            val errorTime = getErrorTimerLeftTime(Unit)
            if (errorTime > 0) {
                setErrorTimeLeft(errorTime)
                errorCountdownJob?.cancel()
                errorCountdownJob = viewModelScope.launch(exceptionHandler) {
                    runErrorCountdown()
                }
            } else {
                clearErrorTimer(Unit)
            }
        }
    }

    private suspend fun onCorrectCodeEntered() {
        errorCount = 0
        updateState { state ->
            state.copy(
                isUnlocked = true
            )
        }
        if (lockEnabled) {
            disableSecurityLock(Unit)
        }
        // Navigation waits 500 ms after isUnlocked is set, and the navigated check prevents a
        // second pop if biometric success already navigated.
        delay(500)
        if (!navigated) {
            navigated = true
            navigator.popUpTo(startRoute, true, null)
        }
    }

    private suspend fun onWrongCodeEntered() {
        errorCount++
        pinCode = ""
        updateState { state ->
            state.copy(
                enteredDigits = 0, isDeleteVisible = false
            )
        }
        
        // Remaining attempts are 5 - errorCount, so the third wrong PIN reports 2 and the fifth
        // reports 0.
        sendEffect(SecurityUnlockEffect.ShowToast(resProvider.getFormattedString(R.string.pin_code_attempt_remained, 5 - errorCount)))
        
        // The timer is stored through startErrorTimer so that a new instance can resume the
        // lockout from init.
        if (errorCount == 5) {
            setUnlockMode(SecurityUnlockContract.UnlockMode.PinLockBlocked)
            startErrorTimer(UnlockConstants.LOCK_TIMEOUT_MILLIS)
            setErrorTimeLeft(UnlockConstants.LOCK_TIMEOUT_MILLIS)
            errorCountdownJob?.cancel()
            errorCountdownJob = viewModelScope.launch(exceptionHandler) {
                runErrorCountdown()
            }
        }
    }

    /**
     * The timer decrements before each wait, so 3000 ms shows 00:02, 00:01 and 00:00 one second
     * apart and ends after about three seconds. A switch back to PinLock while blocked is forced
     * back to PinLockBlocked on the next tick.
     */
    private suspend fun runErrorCountdown() {
        while (errorTimeLeft > 0) {
            setErrorTimeLeft(maxOf(errorTimeLeft - 1000, 0L))
            if (currentState.mode == SecurityUnlockContract.UnlockMode.PinLock) {
                setUnlockMode(SecurityUnlockContract.UnlockMode.PinLockBlocked)
            }
            delay(1000)
        }
        errorTimeLeft = 0
        // Clearing the count gives five fresh attempts, and only a screen still in PinLockBlocked
        // returns to PinLock, while other modes are left alone.
        errorCount = 0
        if (currentState.mode == SecurityUnlockContract.UnlockMode.PinLockBlocked) {
            setUnlockMode(SecurityUnlockContract.UnlockMode.PinLock)
        }
    }

    /**
     * Every mode change discards any partly typed PIN.
     */
    fun setUnlockMode(mode: SecurityUnlockContract.UnlockMode) {
        pinCode = ""
        updateState { state ->
            state.copy(
                mode = mode,
                enteredDigits = 0, isDeleteVisible = false
            )
        }
    }

    override fun onAction(action: SecurityUnlockAction) {
        when (action) {
            is SecurityUnlockAction.OnArgsReceived -> {
                startRoute = action.route::class
                // Only an Unlock route can enable lockEnabled, and any other route leaves it
                // false.
                lockEnabled = (action.route as? SecurityRoute.Unlock)?.shouldClearPin ?: false
                setLockStateUseCase(false)
            }

            is SecurityUnlockAction.OnBiometricReadinessChecked -> {
                biometricPromptVisible = action.isReady
                updateState { state ->
                    state.copy(
                        isBiometricLoginVisible = biometricLoginEnabled && biometricPromptVisible
                    )
                }
            }

            is SecurityUnlockAction.OnDigitClick -> {
                // Digits stop at six, and the delete check also refuses at six, so the code stays
                // frozen until verification either unlocks the screen or onWrongCodeEntered clears
                // it.
                if (currentState.mode == SecurityUnlockContract.UnlockMode.PinLock && !currentState.isUnlocked && pinCode.length < 6) {
                    pinCode += action.digit
                    updateState { state -> state.copy(enteredDigits = pinCode.length, isDeleteVisible = pinCode.isNotEmpty()) }
                    
                    if (pinCode.length == 6) {
                        // The snapshot keeps the verified value independent of later changes to
                        // pinCode.
                        val currentCode = pinCode
                        viewModelScope.launch(exceptionHandler) {
                            val isCorrect = currentCode.isNotEmpty() && verifyPinCode(currentCode)
                            if (isCorrect) {
                                onCorrectCodeEntered()
                            } else {
                                onWrongCodeEntered()
                            }
                        }
                    }
                }
            }

            SecurityUnlockAction.OnDeleteClick -> {
                if (currentState.mode == SecurityUnlockContract.UnlockMode.PinLock && !currentState.isUnlocked && pinCode.isNotEmpty() && pinCode.length < 6) {
                    pinCode = pinCode.dropLast(1)
                    updateState { state -> state.copy(enteredDigits = pinCode.length, isDeleteVisible = pinCode.isNotEmpty()) }
                }
            }

            SecurityUnlockAction.OnChangeMethodClick -> {
                setUnlockMode(SecurityUnlockContract.UnlockMode.SelectType)
            }

            SecurityUnlockAction.OnPinCodeLoginClick -> {
                // Returning to PIN entry during a lockout, when errorCount is 5, lands in the
                // blocked mode.
                val mode = if (errorCount == 5) SecurityUnlockContract.UnlockMode.PinLockBlocked else SecurityUnlockContract.UnlockMode.PinLock
                setUnlockMode(mode)
            }

            SecurityUnlockAction.OnBiometricLoginClick -> {
                setUnlockMode(SecurityUnlockContract.UnlockMode.Biometric)
                // Entering biometric mode also asks the view to show the system prompt.
                sendEffect(SecurityUnlockEffect.ShowBiometricPrompt)
            }

            SecurityUnlockAction.OnBiometricImageClick -> {
                sendEffect(SecurityUnlockEffect.ShowBiometricPrompt)
            }

            SecurityUnlockAction.OnBiometricSuccess -> {
                // The same guard as the PIN path, so only the first success navigates.
                if (!navigated) {
                    navigated = true
                    navigator.popUpTo(startRoute, true, null)
                }
            }

            SecurityUnlockAction.OnBiometricError -> {
                sendEffect(SecurityUnlockEffect.ShowToast(resProvider.getString(R.string.common_error_unknown)))
            }
        }
    }

    /**
     * Setting a positive time also pins errorCount at 5, which makes OnPinCodeLoginClick choose
     * the blocked mode.
     */
    fun setErrorTimeLeft(time: Long) {
        errorTimeLeft = time
        errorCount = 5
        
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time)
        // For 90500 ms, minutes is 1 and the seconds come from 30500 ms, which truncates to 30, so
        // the text is 01:30.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time - TimeUnit.MINUTES.toMillis(minutes))
        
        updateState { state ->
            state.copy(
                timerText = "%02d:%02d".format(minutes, seconds)
            )
        }
    }
}
