/*
 * Immutable value holding a month count with two prices, compared field by field and printed for
 * debugging; equals and hashCode both read all three fields.
 */
package app.model;

import app.util.HashUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RenewPriceDto {

    public final int months;

    public final double price;

    public final double coinsPrice;

    public RenewPriceDto(int months, double price, double coinsPrice) {
        this.months = months;
        this.price = price;
        this.coinsPrice = coinsPrice;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenewPriceDto)) {
            return false;
        }
        RenewPriceDto renewPriceDto = (RenewPriceDto) other;
        if (this.months != renewPriceDto.months) {
            return false;
        }
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches how Double.hashCode treats these values.
        if (Double.compare(this.price, renewPriceDto.price) != 0) {
            return false;
        }
        return Double.compare(this.coinsPrice, renewPriceDto.coinsPrice) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash combines months first, then price through HashUtils.mix, then adds the
        // coinsPrice hash; a new field must be added here and in equals together.
        return Double.hashCode(this.coinsPrice) + HashUtils.mix(Integer.hashCode(this.months) * 31, 31, this.price);
    }

    @Override
    @NotNull
    public final String toString() {
        return "RenewPriceDto(months=" + this.months + ", price=" + this.price + ", coinsPrice=" + this.coinsPrice + ")";
    }
}
