/*
 * Declares the supported-countries screen's one-shot UI effects; the only one here is
 * HideKeyboard, a singleton.
 */
package com.velrato.feature_supported_countries.presentation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mvi.UiEffect;

public interface SupportedCountriesEffect extends UiEffect {

    public static final class HideKeyboard implements SupportedCountriesEffect {
        @NotNull
        public static final HideKeyboard INSTANCE = new HideKeyboard();

        /**
         * Any HideKeyboard instance counts as equal to any other, which fits the fixed hash code
         * below, so equality never depends on identity.
         */
        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HideKeyboard)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1993939489;
        }

        @Override
        @NotNull
        public final String toString() {
            return "HideKeyboard";
        }
    }
}
