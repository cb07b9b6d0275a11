/*
 * Defines the blocked-numbers screen's actions as a UiAction type with three cases: a singleton
 * back click and two value cases keyed by a phone id, one for tapping a number and one for
 * confirming its unblock. Value cases are equal, and hash alike, exactly when their phone ids
 * match; the singleton is equal to any instance of its class. Each toString adds an "On" prefix
 * that the class names lack.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers;

import mvi.UiAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BlockedNumbersAction extends UiAction {

    public static final class BackClick implements BlockedNumbersAction {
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
            // A fixed hash keeps hashCode consistent with equals, since every BackClick is equal.
            return 289997177;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnBackClick";
        }
    }

    public static final class NumberClick implements BlockedNumbersAction {
        public final int phoneId;

        public NumberClick(int phoneId) {
            this.phoneId = phoneId;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnNumberClick(phoneId=" + this.phoneId + ")";
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof NumberClick) {
                // Only the phone id counts: NumberClick(7) equals NumberClick(7) but not
                // NumberClick(8), and never UnblockConfirm(7), which fails the instanceof check.
                return this.phoneId == ((NumberClick) other).phoneId;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.phoneId);
        }
    }

    /**
     * UnblockResultHandler builds this from a popup payload parsed as an int; payload "42" gives
     * UnblockConfirm(42).
     */
    public static final class UnblockConfirm implements BlockedNumbersAction {
        public final int phoneId;

        public UnblockConfirm(int phoneId) {
            this.phoneId = phoneId;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnUnblockConfirm(phoneId=" + this.phoneId + ")";
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof UnblockConfirm) {
                return this.phoneId == ((UnblockConfirm) other).phoneId;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.phoneId);
        }
    }
}
