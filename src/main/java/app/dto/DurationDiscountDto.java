/*
 * Immutable pair of a month count and a discount percentage, with value equality, hashing and a
 * readable string form.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DurationDiscountDto {
    public final int months;
    public final double percent;

    public DurationDiscountDto(int months, double percent) {
        this.months = months;
        this.percent = percent;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationDiscountDto)) {
            return false;
        }
        DurationDiscountDto durationDiscountDto = (DurationDiscountDto) obj;
        if (this.months != durationDiscountDto.months) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to itself and tells 0.0 from -0.0, which
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.percent, durationDiscountDto.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * months + Double.hashCode(percent); months 3 with percent 0.0 give 93 + 0 =
        // 93.
        return Double.hashCode(this.percent) + ((Integer.hashCode(this.months) * 31) + 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "DurationDiscountDto(months=" + this.months + ", percent=" + this.percent + ")";
    }
}
