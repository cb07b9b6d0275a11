package com.velrato.feature_security.presentation.settings

import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.pinlock.ConfigUpdateFunction
import app.pinlock.FlagCopyFunction
import app.pinlock.ItemMapper
import app.pinlock.PinLockStateUpdater
import app.pinlock.PinLockUiState
import app.pinlock.SessionResetFunction
import app.pinlock.SettingsResetFunction
import app.ui.compose3.MultiLambda
import app.ui3.MviViewModel
import androidx.lifecycle.viewModelScope
import com.velrato.core.navigation.SecurityRoute
import com.velrato.feature_security.R
import com.velrato.feature_security.internal.domain.usecase.SetBiometricLoginStateUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import security.BiometricChecker
import verification.check.SuspendCheckFirst
import verification.check.SuspendCheckSecond

/**
 * State starts with every flag false; the real values arrive only after the first Resume reloads
 * them.
 */
class SecuritySettingsViewModel(
  private val biometricChecker: BiometricChecker,
  private val getPinLockState: SuspendCheckSecond,
  private val getBiometricLoginState: SuspendCheckFirst,
  private val setBiometricLoginState: SetBiometricLoginStateUseCase,
  private val resProvider: ResourceProvider,
  private val navigator: RouteNavigator
) : MviViewModel<
    PinLockUiState,
    SecuritySettingsAction,
    SecuritySettingsEffect
    >(
  initialState = PinLockUiState(
    isPinLockActive = false,
    isBiometricLoginActive = false,
    isBiometricVisible = false
  )
) {

  // Keyed by CoroutineExceptionHandler so launch finds it and logs uncaught failures from the
  // reads and writes below.
  private val errorLogger = ExceptionLogger(CoroutineExceptionHandler)

  override fun handleAction(action: SecuritySettingsAction) {
    when (action) {
      is SecuritySettingsAction.BiometricAvailabilityChecked -> {
        updateState(ItemMapper(action, 0))
      }
      is SecuritySettingsAction.Resume -> {
        reloadSettings()
      }

      is SecuritySettingsAction.BackClick -> {
        navigator.navigateUp()
      }

      is SecuritySettingsAction.PinToggleClick -> {
        // Read before flipping: false means the user is turning the PIN on (SetPin), true means
        // turning it off (Unlock).
        val isActive = currentState.isPinLockActive
        updateState(FlagCopyFunction(!isActive))
        navigator.navigate(
          if (!isActive) SecurityRoute.SetPin(0) else SecurityRoute.Unlock(2)
        )
      }

      // Turning biometrics off saves false at once; turning it on needs an active PIN first.
      is SecuritySettingsAction.BiometricToggleClick -> {
        if (currentState.isBiometricLoginActive) {
          saveBiometricLoginState(false)
          updateState(SettingsResetFunction(0))
        } else {
          if (!currentState.isPinLockActive) {
            // Biometric login requires an enabled PIN lock
            sendEffect(SecuritySettingsEffect.ShowToast(resProvider.getString(R.string.security_toast_enable_pin)))
            updateState(SessionResetFunction(0))
          } else if (biometricChecker.isAvailable()) {
            updateState(ConfigUpdateFunction(0))
            sendEffect(SecuritySettingsEffect.OpenBiometricSettings)
          } else {
            saveBiometricLoginState(true)
            updateState(MultiLambda(1))
          }
        }
      }
    }
  }

  // Runs on every Resume, so changes made on screens opened from here show on return. If a read
  // fails, the error is logged and the previous state stays.
  private fun reloadSettings() {
    viewModelScope.launch(errorLogger) {
      updateState(
        PinLockStateUpdater(
          isPinLockEnabled = getPinLockState(),
          isBiometricEnabled = getBiometricLoginState()
        )
      )
    }
  }

  // The write is not awaited and no state follows it; a failure is only logged.
  private fun saveBiometricLoginState(isEnabled: Boolean) {
    viewModelScope.launch(errorLogger) {
      setBiometricLoginState(isEnabled)
    }
  }

}
