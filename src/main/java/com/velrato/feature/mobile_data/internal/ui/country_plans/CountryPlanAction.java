/*
 * Defines a UiEffect with one stateless variant, held as a single shared instance.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mvi.UiEffect;

public interface CountryPlanAction extends UiEffect {

    public static final class HideUnlimitedInfo implements CountryPlanAction {

        @NotNull
        public static final HideUnlimitedInfo INSTANCE = new HideUnlimitedInfo();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Equality depends only on the type, so any HideUnlimitedInfo equals INSTANCE. The
            // fixed hash code stays consistent with that.
            return obj instanceof HideUnlimitedInfo;
        }

        @Override
        public final int hashCode() {
            return 906412980;
        }

        @Override
        @NotNull
        public final String toString() {
            return "HideUnlimitedInfo";
        }
    }
}
