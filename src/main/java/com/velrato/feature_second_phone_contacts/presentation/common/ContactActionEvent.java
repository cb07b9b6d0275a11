/*
 * Defines the contact action sheet's events as a UiAction type with two cases: a singleton cancel
 * click and a number click carrying a position. ContactActionDialogContent sends CancelClick when
 * the sheet is dismissed.
 */
package com.velrato.feature_second_phone_contacts.presentation.common;

import mvi.UiAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactActionEvent extends UiAction {

    public static final class CancelClick implements ContactActionEvent {
        @NotNull
        public static final CancelClick INSTANCE = new CancelClick();

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof CancelClick;
        }

        @Override
        public int hashCode() {
            // A fixed hash stays consistent with equals, since every CancelClick is equal.
            return 1126310116;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnCancelClick";
        }
    }

    public static final class NumberClick implements ContactActionEvent {
        public final int position;

        public NumberClick(int position) {
            this.position = position;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnNumberClick(position=" + this.position + ")";
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Equality and hash use only position, so NumberClick(0) equals any other
            // NumberClick(0) and differs from NumberClick(1).
            if (other instanceof NumberClick) {
                return this.position == ((NumberClick) other).position;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.position);
        }
    }
}
