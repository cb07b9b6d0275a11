/*
 * Runs the security settings screen: handleAction turns each UI action into PinLockUiState
 * updates, navigation or one-shot effects. On Resume it reloads the PIN lock and biometric login
 * flags from their use cases. Biometric toggles save the new flag in a separate coroutine while
 * the state changes at once. Both coroutines carry errorLogger, so a failing use case is only
 * logged.
 */
package com.velrato.feature_security.presentation.settings

import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.pinlock.PinLockUiState
import app.ui3.MviViewModel
import androidx.lifecycle.viewModelScope
import com.velrato.core.navigation.SecurityRoute
import com.velrato.feature_security.R
import com.velrato.feature_security.internal.domain.usecase.SetBiometricLoginStateUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import security.BiometricChecker
import securitylock.GetBiometricLoginStateUseCase
import securitylock.GetPinLockStateUseCase

internal class SecuritySettingsViewModel(
  private val biometricChecker: BiometricChecker,
  private val getPinLockState: GetPinLockStateUseCase,
  private val getBiometricLoginState: GetBiometricLoginStateUseCase,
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

  // Passing the CoroutineExceptionHandler companion key puts this element in the handler slot,
  // where launch finds it for uncaught exceptions.
  private val errorLogger = ExceptionLogger(CoroutineExceptionHandler)

  override fun handleAction(action: SecuritySettingsAction) {
    when (action) {
      is SecuritySettingsAction.BiometricAvailabilityChecked -> {
        updateState { copy(isBiometricVisible = action.isAvailable) }
      }
      is SecuritySettingsAction.Resume -> {
        reloadSettings()
      }

      is SecuritySettingsAction.BackClick -> {
        navigator.navigateUp()
      }

      is SecuritySettingsAction.PinToggleClick -> {
        // The flag flips before the PIN flow finishes; the next Resume overwrites it with the
        // value from getPinLockState.
        val isActive = currentState.isPinLockActive
        updateState { copy(isPinLockActive = !isActive) }
        navigator.navigate(
          if (!isActive) SecurityRoute.SetPin() else SecurityRoute.Unlock(shouldClearPin = true)
        )
      }

      is SecuritySettingsAction.BiometricToggleClick -> {
        // Turning off needs no checks; turning on requires an active PIN lock and available
        // biometrics, otherwise the flag stays false.
        if (currentState.isBiometricLoginActive) {
          saveBiometricLoginState(false)
          updateState { copy(isBiometricLoginActive = false) }
        } else {
          if (!currentState.isPinLockActive) {
            // Biometric login requires an enabled PIN lock
            sendEffect(SecuritySettingsEffect.ShowToast(resProvider.getString(R.string.security_toast_enable_pin)))
            updateState { copy(isBiometricLoginActive = false) }
          } else if (!biometricChecker.isAvailable()) {
            updateState { copy(isBiometricLoginActive = false) }
            sendEffect(SecuritySettingsEffect.OpenBiometricSettings)
          } else {
            saveBiometricLoginState(true)
            updateState { copy(isBiometricLoginActive = true) }
          }
        }
      }
    }
  }

  // Both reads run in order and land in one state update; if either throws, nothing is updated.
  private fun reloadSettings() {
    viewModelScope.launch(errorLogger) {
      val isPinLockActive = getPinLockState()
      val isBiometricLoginActive = getBiometricLoginState()
      updateState { copy(isPinLockActive = isPinLockActive, isBiometricLoginActive = isBiometricLoginActive) }
    }
  }

  // Callers update state without waiting, so a failed save leaves the UI showing an unsaved flag
  // until the next reload.
  private fun saveBiometricLoginState(isEnabled: Boolean) {
    viewModelScope.launch(errorLogger) {
      setBiometricLoginState(isEnabled)
    }
  }

}
