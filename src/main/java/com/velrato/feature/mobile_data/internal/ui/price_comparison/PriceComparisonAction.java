/*
 * Defines a UiAction with two stateless variants, OnBuy and OnClose. Each variant is a shared
 * singleton whose equality depends only on its type, so any two instances of the same variant
 * compare equal and hash alike.
 */
package com.velrato.feature.mobile_data.internal.ui.price_comparison;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mvi.UiAction;

public interface PriceComparisonAction extends UiAction {
    public static final class OnBuy implements PriceComparisonAction {

        @NotNull
        public static final OnBuy INSTANCE = new OnBuy();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Any OnBuy equals any other OnBuy, which matches the constant hash code below.
            return obj instanceof OnBuy;
        }

        @Override
        public final int hashCode() {
            return -1763537694;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnBuy";
        }
    }

    public static final class OnClose implements PriceComparisonAction {

        @NotNull
        public static final OnClose INSTANCE = new OnClose();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Equality is by type only, so OnClose never equals OnBuy.
            return obj instanceof OnClose;
        }

        @Override
        public final int hashCode() {
            return 1753007444;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnClose";
        }
    }
}
