/*
 * Defines the security settings screen's actions as a UiAction type with five cases. Four are
 * data-free singletons, a back click, a biometric toggle click, a PIN toggle click and a resume,
 * each equal to any instance of its class and hashed by a fixed constant.
 * BiometricAvailabilityChecked alone carries data, a boolean, and compares and hashes by it. Each
 * toString prefixes the case name with "On".
 */
package com.velrato.feature_security.presentation.settings;

import mvi.UiAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecuritySettingsAction extends UiAction {

    public static final class BackClick implements SecuritySettingsAction {
        @NotNull
        public static final BackClick INSTANCE = new BackClick();

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof BackClick;
        }

        @Override
        public int hashCode() {
            // The fixed hashes differ between singletons, but equals alone separates the cases,
            // through its instanceof checks.
            return 1939716567;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnBackClick";
        }
    }

    public static final class BiometricAvailabilityChecked implements SecuritySettingsAction {
        /**
         * The boolean is the only state, so true and false give unequal actions.
         */
        public final boolean isAvailable;

        public BiometricAvailabilityChecked(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnBiometricAvailabilityChecked(isAvailable=" + this.isAvailable + ")";
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof BiometricAvailabilityChecked) {
                return this.isAvailable == ((BiometricAvailabilityChecked) other).isAvailable;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the two values hash
            // apart.
            return Boolean.hashCode(this.isAvailable);
        }
    }

    /**
     * Holds no on or off value, so every biometric toggle click is equal to every other.
     */
    public static final class BiometricToggleClick implements SecuritySettingsAction {
        @NotNull
        public static final BiometricToggleClick INSTANCE = new BiometricToggleClick();

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof BiometricToggleClick;
        }

        @Override
        public int hashCode() {
            return 2120318982;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnBiometricToggleClick";
        }
    }

    public static final class PinToggleClick implements SecuritySettingsAction {
        @NotNull
        public static final PinToggleClick INSTANCE = new PinToggleClick();

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof PinToggleClick;
        }

        @Override
        public int hashCode() {
            return 1166270089;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnPinToggleClick";
        }
    }

    /**
     * Every Resume equals INSTANCE, so a newly built Resume behaves the same wherever equality or
     * hashing is used.
     */
    public static final class Resume implements SecuritySettingsAction {
        @NotNull
        public static final Resume INSTANCE = new Resume();

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Resume;
        }

        @Override
        public int hashCode() {
            return 1813474039;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnResume";
        }
    }
}
