/*
 * Defines navigation effects as UiEffect values. Back carries no data, so every Back instance
 * compares equal to every other and all of them share one hash code.
 */
package app.dataplan;

import mvi.UiEffect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavigationEvent extends UiEffect {

    public static final class Back implements NavigationEvent {

        /**
         * This is the one shared instance, created in the static initializer. Other code can still
         * construct more, and equals treats those as the same value.
         */
        @NotNull
        public static final Back BACK;

        static {
            BACK = new Back();
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false.
            if (!(other instanceof Back)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1147794871;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Back";
        }
    }
}
