/*
 * A value pairing a month count with a discount percent, with equals, hashCode and toString built
 * from both fields.
 */
package app.model3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DurationDiscountEntry implements Model {
    public final int months;
    public final double percent;

    public DurationDiscountEntry(int months, double percent) {
        this.months = months;
        this.percent = percent;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationDiscountEntry)) {
            return false;
        }
        DurationDiscountEntry durationDiscountEntry = (DurationDiscountEntry) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike == on
        // doubles.
        return this.months == durationDiscountEntry.months && Double.compare(this.percent, durationDiscountEntry.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Months weighted by 31 plus the percent hash; for months 3 this gives 93 plus
        // Double.hashCode(percent).
        return Double.hashCode(this.percent) + (Integer.hashCode(this.months) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "DurationDiscountEntry(months=" + this.months + ", percent=" + this.percent + ")";
    }
}
