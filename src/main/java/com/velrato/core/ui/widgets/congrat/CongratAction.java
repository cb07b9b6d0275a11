/*
 * Defines two stateless action values, OnCloseClick and OnThanksClick, that implement
 * CongratAction and are handed to a handler such as CongratDialog.handleAction.
 */
package com.velrato.core.ui.widgets.congrat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CongratAction {

    /**
     * Has no fields, so equals treats every OnCloseClick as equal to INSTANCE, and a separately
     * constructed one still matches.
     */
    public static final class OnCloseClick implements CongratAction {
        @NotNull
        public static final OnCloseClick INSTANCE = new OnCloseClick();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnCloseClick)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed constant keeps hashCode consistent with equals, since all instances compare
         * equal.
         */
        @Override
        public final int hashCode() {
            return 1548519068;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnCloseClick";
        }
    }

    /**
     * Built the same way as OnCloseClick; the two never equal each other because each equals
     * checks its own class.
     */
    public static final class OnThanksClick implements CongratAction {
        @NotNull
        public static final OnThanksClick INSTANCE = new OnThanksClick();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnThanksClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1455938157;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnThanksClick";
        }
    }
}
