/*
 * Models a duration as either a whole number of days or an unlimited marker. An abstract base has
 * two final subclasses that are compared by value.
 */
package com.velrato.feature.adaptive_onboarding.data;

import app.analytics.StringFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdaptiveDuration {

    /**
     * Two Days are equal exactly when their counts match, and hashCode is Integer.hashCode of that
     * same count.
     */
    public static final class Days extends AdaptiveDuration {
        public final int days;

        /**
         * Any int is accepted, including zero and negative values, because no range check is made
         * here.
         */
        public Days(int days) {
            this.days = days;
        }

        @Override
        @NotNull
        public final String toString() {
            // The count goes to StringFormat.wrap together with the prefix and suffix text placed
            // around it.
            return StringFormat.wrap(days, "Days(days=", ")");
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Days)) {
                return false;
            }
            Days other = (Days) o;
            return days == other.days;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(days);
        }
    }

    /**
     * Singleton marker with no fields; a Days value is never equal to it, since each equals checks
     * its own class.
     */
    public static final class Unlimited extends AdaptiveDuration {
        @NotNull
        public static final Unlimited INSTANCE = new Unlimited();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Unlimited)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant, consistent with equals because all Unlimited instances are equal.
            return -1177943403;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Unlimited";
        }
    }
}
