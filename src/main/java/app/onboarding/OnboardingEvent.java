/*
 * Three stateless onboarding UI actions: continue, mobile data and second phone. Each keeps a
 * shared instance and compares equal to any object of its own class. Each has a fixed hashCode to
 * match that type-only equality, and a toString that adds an "On" prefix to the class name.
 */
package app.onboarding;

import app.ui.action.UiAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnboardingEvent extends UiAction {

    /**
     * Code normally uses ContinueClick.instance, but because equality is by class, separately
     * built instances still match.
     */
    public final class ContinueClick implements OnboardingEvent {
        @NotNull
        public static final ContinueClick instance = new ContinueClick();

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContinueClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash keeps equal objects hashing alike, as the type-only equals requires.
            return -1247312555;
        }

        @Override
        @NotNull
        public final String toString() {
            // The text differs from the class name, so logs show OnContinueClick.
            return "OnContinueClick";
        }
    }

    /**
     * Same singleton pattern as ContinueClick, with its own hash and text.
     */
    public final class MobileDataClick implements OnboardingEvent {
        @NotNull
        public static final MobileDataClick instance = new MobileDataClick();

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MobileDataClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 475731120;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnMobileDataClick";
        }
    }

    /**
     * Same singleton pattern, printed as OnSecondPhoneClick.
     */
    public final class SecondPhoneClick implements OnboardingEvent {
        @NotNull
        public static final SecondPhoneClick instance = new SecondPhoneClick();

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SecondPhoneClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1968241766;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnSecondPhoneClick";
        }
    }
}
