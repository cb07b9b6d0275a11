/*
 * Declares the two actions of the verification-required popup, close and OK, each as a singleton
 * class with a shared INSTANCE.
 */
package com.velrato.feature_verification.verification_required;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VerificationRequiredAction {

    public static final class OnCloseClick implements VerificationRequiredAction {

        @NotNull
        public static final VerificationRequiredAction.OnCloseClick INSTANCE = new VerificationRequiredAction.OnCloseClick();

        @Override
        public final boolean equals(@Nullable Object o) {
            // Equality depends only on type, so any OnCloseClick equals any other and never equals
            // an OnOkClick; the constant hashCode keeps equal objects hashing alike.
            if (o instanceof VerificationRequiredAction.OnCloseClick) {
                return (true);
            } else {
                return (false);
            }
        }

        @Override
        public final int hashCode() {
            return -46250027;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnCloseClick";
        }

    }

    /**
     * OnOkClick mirrors OnCloseClick, with its own fixed hashCode and its own name as the toString
     * result, so the two actions stay distinct in equality and in text.
     */
    public static final class OnOkClick implements VerificationRequiredAction {

        @NotNull
        public static final VerificationRequiredAction.OnOkClick INSTANCE = new VerificationRequiredAction.OnOkClick();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (o instanceof VerificationRequiredAction.OnOkClick) {
                return (true);
            } else {
                return (false);
            }
        }

        @Override
        public final int hashCode() {
            return 66403783;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnOkClick";
        }
    }
}
