/*
 * Immutable unlock-screen state whose defaults give a PIN lock with no digits entered, hidden
 * delete and biometric controls, and empty timer text.
 */
package ui.unlock

import com.velrato.feature_security.presentation.unlock.SecurityUnlockContract.UnlockMode
import mvi.UiState

data class SecurityUnlockUiState(
    val mode: UnlockMode = UnlockMode.PinLock,
    val enteredDigits: Int = 0,
    val isDeleteVisible: Boolean = false,
    val isUnlocked: Boolean = false,
    val timerText: String = "",
    val isBiometricLoginVisible: Boolean = false,
) : UiState
