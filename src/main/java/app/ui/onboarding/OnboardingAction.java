/*
 * Defines three stateless actions as singleton UiAction values: next, skip and sign in. Each class
 * exposes a shared Instance, returns its own name from toString and a fixed hash code, and treats
 * any object of the same class as equal. Separately constructed instances therefore still compare
 * equal to Instance and hash alike.
 */
package app.ui.onboarding;

import mvi.UiAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnboardingAction extends UiAction {

    final class OnNextClick implements OnboardingAction {

        /**
         * Shared instance; the public constructor still allows more, and equals treats them all as
         * one value.
         */
        @NotNull
        public static final OnNextClick Instance = new OnNextClick();

        @Override
        @NotNull
        public final String toString() {
            return "OnNextClick";
        }

        public OnNextClick() {
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which ignores identity
            // across instances of this class.
            return 579366410;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other)
                return true;
            if (!(other instanceof OnNextClick))
                return false;
            return true;
        }
    }

    final class OnSkipClick implements OnboardingAction {

        @NotNull
        public static final OnSkipClick Instance = new OnSkipClick();

        @Override
        @NotNull
        public final String toString() {
            return "OnSkipClick";
        }

        public OnSkipClick() {
        }

        @Override
        public final int hashCode() {
            return 1456786174;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other)
                return true;
            if (!(other instanceof OnSkipClick))
                return false;
            return true;
        }
    }

    final class OnSignInClick implements OnboardingAction {

        @NotNull
        public static final OnSignInClick Instance = new OnSignInClick();

        @Override
        @NotNull
        public final String toString() {
            return "OnSignInClick";
        }

        public OnSignInClick() {
        }

        @Override
        public final int hashCode() {
            return 1386978651;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other)
                return true;
            if (!(other instanceof OnSignInClick))
                return false;
            return true;
        }
    }
}
