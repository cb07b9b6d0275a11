/*
 * Declares the only effect the second-phone offer sheet emits, CloseSheet, as a stateless
 * singleton UiEffect. Its equality depends on type alone, its hash code is fixed, and its text is
 * its simple name.
 */
package com.velrato.feature.second_phone.internal.ui.offer;

import mvi.UiEffect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecondPhoneOfferAction extends UiEffect {
    final class CloseSheet implements SecondPhoneOfferAction {
        @NotNull
        public static final SecondPhoneOfferAction.CloseSheet INSTANCE = new SecondPhoneOfferAction.CloseSheet();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Every CloseSheet instance counts as equal, so code that compares effects does not
            // depend on the identity of INSTANCE.
            if (!(other instanceof SecondPhoneOfferAction.CloseSheet)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -636667236;
        }

        @Override
        @NotNull
        public final String toString() {
            return "CloseSheet";
        }
    }
}
