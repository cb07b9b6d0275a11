/*
 * UI effect type whose single case, HideKeyboard, is one shared stateless instance that equals any
 * HideKeyboard and always hashes to the same fixed value.
 */
package app.countrycode;

import mvi.UiEffect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyboardEvent extends UiEffect {
    final class HideKeyboard implements KeyboardEvent {
        @NotNull
        public static final HideKeyboard INSTANCE = new HideKeyboard();

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || other instanceof HideKeyboard;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps hashCode consistent with equals, which treats every
            // HideKeyboard as equal.
            return -1945897239;
        }

        @NotNull
        @Override
        public String toString() {
            return "HideKeyboard";
        }
    }
}
