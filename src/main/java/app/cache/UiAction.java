/*
 * Defines the two user actions a screen can send, each a stateless singleton that equals any
 * instance of its own class.
 */
package app.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiAction extends mvi.UiAction {
    final class OnContinueClick implements UiAction {
        @NotNull
        public static final OnContinueClick INSTANCE = new OnContinueClick();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // The type check alone decides equality because the class has no fields, so any two
            // instances compare equal.
            if (!(other instanceof OnContinueClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
            return 0x750531CB;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnContinueClick";
        }
    }

    final class OnScreenShown implements UiAction {
        @NotNull
        public static final OnScreenShown INSTANCE = new OnScreenShown();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Same field-free rule as OnContinueClick: any OnScreenShown instance equals any
            // other.
            if (!(other instanceof OnScreenShown)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 0x1209132F;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnScreenShown";
        }
    }
}
