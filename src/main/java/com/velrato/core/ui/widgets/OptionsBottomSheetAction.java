/*
 * Events from the options bottom sheet: a singleton close event and an option click that carries
 * an integer id, compared by value so two clicks on the same id are equal.
 */
package com.velrato.core.ui.widgets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OptionsBottomSheetAction {
    /**
     * A fieldless singleton; any OnCloseClick instance equals INSTANCE by type.
     */
    public static final class OnCloseClick implements OptionsBottomSheetAction {
        public static final OptionsBottomSheetAction.OnCloseClick INSTANCE = new OptionsBottomSheetAction.OnCloseClick();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof OptionsBottomSheetAction.OnCloseClick;
            }
        }

        public int hashCode() {
            return -925580918;
        }

        @NotNull
        public String toString() {
            return "OnCloseClick";
        }
    }

    public static final class OnOptionClick implements OptionsBottomSheetAction {
        /**
         * The id is stored as given with no range check, so zero or negative ids pass through.
         */
        public final int optionId;

        public OnOptionClick(int optionId) {
            this.optionId = optionId;
        }

        @NotNull
        public String toString() {
            return "OnOptionClick(id=" + this.optionId + ")";
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OptionsBottomSheetAction.OnOptionClick)) {
                return false;
            } else {
                OptionsBottomSheetAction.OnOptionClick that = (OptionsBottomSheetAction.OnOptionClick)other;
                return this.optionId == that.optionId;
            }
        }

        /**
         * Hash and equals both use only optionId: new OnOptionClick(3) equals another
         * OnOptionClick(3), both hash to 3, and both print as OnOptionClick(id=3).
         */
        public int hashCode() {
            return Integer.hashCode(this.optionId);
        }
    }
}
