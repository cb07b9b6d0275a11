/*
 * State-update function that copies a PinLockUiState, applying the pin-lock and biometric-login
 * flags captured at construction.
 */
package app.pinlock;

import kotlin.jvm.functions.Function1;

public final class PinLockStateUpdater implements Function1 {
    public final boolean isPinLockActive;
    public final boolean isBiometricLoginActive;

    public PinLockStateUpdater(boolean isPinLockActive, boolean isBiometricLoginActive) {
        this.isPinLockActive = isPinLockActive;
        this.isBiometricLoginActive = isBiometricLoginActive;
    }

    @Override
    public final Object invoke(Object stateArg) {
        // The old isBiometricVisible is kept.
        PinLockUiState state = (PinLockUiState) stateArg;
        // The argument must be a PinLockUiState, or the cast throws ClassCastException.
        return state.copy(isPinLockActive, isBiometricLoginActive, state.isBiometricVisible);
    }
}
