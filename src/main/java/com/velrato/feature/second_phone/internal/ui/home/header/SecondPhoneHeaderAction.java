/*
 * Declares the one-off effects that the second-phone header can emit, as three stateless singleton
 * classes that each implement UiEffect. Each class exposes a shared INSTANCE, counts any instance
 * of its own class as equal, returns a fixed hash code and prints its simple name. Receivers can
 * therefore match an effect by type or by equality, and logs show a readable name.
 */
package com.velrato.feature.second_phone.internal.ui.home.header;

import mvi.UiEffect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecondPhoneHeaderAction extends UiEffect {
    /**
     * Holds no state, so the shared INSTANCE is enough, although equals also accepts other
     * instances of this class.
     */
    final class OpenNewMessage implements SecondPhoneHeaderAction {
        @NotNull
        public static final SecondPhoneHeaderAction.OpenNewMessage INSTANCE = new SecondPhoneHeaderAction.OpenNewMessage();

        @Override
        public final boolean equals(@Nullable Object other) {
            // The identity check is only a shortcut, since the instanceof test below gives the
            // same answer for any instance of this class and returns false for null.
            if (this == other) {
                return true;
            }
            if (!(other instanceof SecondPhoneHeaderAction.OpenNewMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashCode consistent with equals, because all instances compare
            // equal.
            return 1816015584;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OpenNewMessage";
        }
    }

    final class TogglePhoneSelector implements SecondPhoneHeaderAction {
        @NotNull
        public static final SecondPhoneHeaderAction.TogglePhoneSelector INSTANCE = new SecondPhoneHeaderAction.TogglePhoneSelector();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SecondPhoneHeaderAction.TogglePhoneSelector)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -67571926;
        }

        @Override
        @NotNull
        public final String toString() {
            return "TogglePhoneSelector";
        }
    }

    final class HideKeyboard implements SecondPhoneHeaderAction {
        @NotNull
        public static final SecondPhoneHeaderAction.HideKeyboard INSTANCE = new SecondPhoneHeaderAction.HideKeyboard();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SecondPhoneHeaderAction.HideKeyboard)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2074583624;
        }

        @Override
        @NotNull
        public final String toString() {
            return "HideKeyboard";
        }
    }
}
