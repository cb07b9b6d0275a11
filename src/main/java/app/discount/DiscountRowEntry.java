/*
 * Immutable model that holds a discount percentage and whether it is applied, with value-based
 * equals, hashCode and toString.
 */
package app.discount;

import app.model3.Model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiscountRowEntry implements Model {
    public final double percent;
    public final boolean applied;

    public DiscountRowEntry(double percent, boolean applied) {
        this.percent = percent;
        this.applied = applied;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscountRowEntry)) {
            return false;
        }
        DiscountRowEntry other = (DiscountRowEntry) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.percent, other.percent) == 0
                && this.applied == other.applied;
    }

    @Override
    public final int hashCode() {
        // Multiplies percent's hash by 31 and adds applied's hash (1231 for true, 1237 for false).
        // This stays consistent with equals because both compare the doubles by bit pattern.
        return Boolean.hashCode(this.applied)
                + (Double.hashCode(this.percent) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "DiscountRowEntry(percent=" + this.percent + ", applied=" + this.applied + ")";
    }
}
