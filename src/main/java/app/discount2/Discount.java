/*
 * Models discounts as an abstract Discount that is also a SwitchState, with percent-based
 * discounts split into two final value types, MonthsDiscount and UserDiscount. Each stores one int
 * percent and exposes it through getDiscountPercent, and each compares, hashes and prints by that
 * number alone. Because equals tests for its own exact class, a MonthsDiscount and a UserDiscount
 * with the same percent are never equal, even though their hash codes match.
 */
package app.discount2;

import app.analytics.StringFormat;

import state.SwitchState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Discount implements SwitchState {

    /**
     * Callers read the percent through getDiscountPercent, since this base class keeps no percent
     * field of its own.
     */
    public static abstract class PercentDiscount extends Discount {

        public static final class MonthsDiscount extends PercentDiscount {
            public final int discountPercent;

            public MonthsDiscount(int i) {
                super(i);
                this.discountPercent = i;
            }

            @Override
            public final int getDiscountPercent() {
                return this.discountPercent;
            }

            @Override
            public final boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof MonthsDiscount)) {
                    return false;
                }
                // Equality rests only on the percent, so two MonthsDiscount(20) objects are equal
                // and interchangeable as map keys.
                return this.discountPercent == ((MonthsDiscount) obj).discountPercent;
            }

            @Override
            public final int hashCode() {
                // Integer.hashCode returns the int itself, so MonthsDiscount(20) hashes to 20,
                // which stays consistent with equals.
                return Integer.hashCode(this.discountPercent);
            }

            @Override
            public final @NotNull String toString() {
                // The percent is placed between the class-named prefix and the closing
                // parenthesis.
                return StringFormat.format(this.discountPercent, "MonthsDiscount(discountPercent=", ")");
            }
        }

        public static final class UserDiscount extends PercentDiscount {
            public final int discountPercent;

            public UserDiscount(int i) {
                super(i);
                this.discountPercent = i;
            }

            @Override
            public final int getDiscountPercent() {
                return this.discountPercent;
            }

            @Override
            public final boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UserDiscount)) {
                    return false;
                }
                // Same rule as MonthsDiscount: only the percent is compared, and only against
                // another UserDiscount.
                return this.discountPercent == ((UserDiscount) obj).discountPercent;
            }

            @Override
            public final int hashCode() {
                return Integer.hashCode(this.discountPercent);
            }

            @Override
            public final @NotNull String toString() {
                return StringFormat.format(this.discountPercent, "UserDiscount(discountPercent=", ")");
            }
        }

        public PercentDiscount(int i) {
        }

        public abstract int getDiscountPercent();
    }
}
