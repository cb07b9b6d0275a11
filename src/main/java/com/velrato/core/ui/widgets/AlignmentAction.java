/*
 * A closed set of alignment click events (start, center and end), each a stateless singleton, so
 * callers can compare actions by equals or by identity with INSTANCE.
 */
package com.velrato.core.ui.widgets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only the three nested event types below; a handler tells them apart with instanceof.
 */
public interface AlignmentAction {
    /**
     * Equality is by type, so any OnStartClick equals INSTANCE, even one built outside it.
     */
    public static final class OnStartClick implements AlignmentAction {
        public static final AlignmentAction.OnStartClick INSTANCE = new AlignmentAction.OnStartClick();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof AlignmentAction.OnStartClick;
            }
        }

        /**
         * A fixed hash keeps hashCode consistent with the type-only equals above; the other two
         * events follow the same pattern.
         */
        public int hashCode() {
            return 1222840856;
        }

        /**
         * Returns the bare type name, since the class has no fields to print.
         */
        @NotNull
        public String toString() {
            return "OnStartClick";
        }
    }

    public static final class OnCenterClick implements AlignmentAction {
        public static final AlignmentAction.OnCenterClick INSTANCE = new AlignmentAction.OnCenterClick();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof AlignmentAction.OnCenterClick;
            }
        }

        public int hashCode() {
            return -1063756639;
        }

        @NotNull
        public String toString() {
            return "OnCenterClick";
        }
    }

    public static final class OnEndClick implements AlignmentAction {
        public static final AlignmentAction.OnEndClick INSTANCE = new AlignmentAction.OnEndClick();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof AlignmentAction.OnEndClick;
            }
        }

        public int hashCode() {
            return 1326972351;
        }

        @NotNull
        public String toString() {
            return "OnEndClick";
        }
    }
}
