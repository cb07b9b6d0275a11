package app.pinlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dispatch.ViewInsetsPadder;

import mvi.UiState;

import util.BooleanHashCombiner;

/**
 * Immutable pin-lock screen state. Changes go through copy, which returns a new instance.
 */
public final class PinLockUiState implements UiState {
    public final boolean isPinLockActive;
    public final boolean isBiometricLoginActive;
    public final boolean isBiometricVisible;

    public PinLockUiState(boolean isPinLockActive, boolean isBiometricLoginActive, boolean isBiometricVisible) {
        this.isPinLockActive = isPinLockActive;
        this.isBiometricLoginActive = isBiometricLoginActive;
        this.isBiometricVisible = isBiometricVisible;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PinLockUiState)) {
            return false;
        }
        final PinLockUiState other = (PinLockUiState) o;
        return this.isPinLockActive == other.isPinLockActive
                && this.isBiometricLoginActive == other.isBiometricLoginActive
                && this.isBiometricVisible == other.isBiometricVisible;
    }

    @Override
    public final int hashCode() {
        // All three flags feed the hash, which keeps it consistent with equals.
        return Boolean.hashCode(this.isBiometricVisible)
                + BooleanHashCombiner.combine(Boolean.hashCode(this.isPinLockActive) * 31, 31, this.isBiometricLoginActive);
    }

    @Override
    @NotNull
    public final String toString() {
        // The output starts with "UiState(" and not with the class name.
        return ViewInsetsPadder.appendBoolAndString(
                new StringBuilder("UiState(isPinLockActive=").append(this.isPinLockActive)
                        .append(", isBiometricLoginActive=").append(this.isBiometricLoginActive)
                        .append(", isBiometricVisible="),
                this.isBiometricVisible,
                ")");
    }

    /**
     * Default state has pin lock, biometric login and biometric visibility all false.
     */
    public PinLockUiState() {
        this(false, false, false);
    }

    // each set bit of mask keeps the instance's value instead of the given one
    public static PinLockUiState copy(PinLockUiState instance, boolean pinLockActive, boolean biometricLoginActive, boolean biometricVisible, int mask) {
        // Bit 1 keeps isPinLockActive, bit 2 keeps isBiometricLoginActive and bit 4 keeps
        // isBiometricVisible. For example, mask 4 replaces the first two and keeps visibility, and
        // mask 0 takes all three new values.
        boolean newPinLockActive = (mask & 1) != 0 ? instance.isPinLockActive : pinLockActive;
        boolean newBiometricLoginActive = (mask & 2) != 0 ? instance.isBiometricLoginActive : biometricLoginActive;
        boolean newBiometricVisible = (mask & 4) != 0 ? instance.isBiometricVisible : biometricVisible;

        return new PinLockUiState(newPinLockActive, newBiometricLoginActive, newBiometricVisible);
    }
}
