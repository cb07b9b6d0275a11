/*
 * Immutable value for one renewal option: a number of months with a money price and a coins price.
 * Two instances are equal only when all three fields match, and hashCode and toString read the
 * same three fields.
 */
package billing.pricing;

import app.model3.Model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class RenewPrice implements Model {
    public final int months;
    public final double price;
    public final double coinsPrice;

    public RenewPrice(int months, double price, double coinsPrice) {
        this.months = months;
        this.price = price;
        this.coinsPrice = coinsPrice;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        RenewPrice that;
        if (other instanceof RenewPrice) {
            that = (RenewPrice) other;
        } else {
            return false;
        }
        if (this.months != that.months) {
            return false;
        }
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches how Double.hashCode treats those values below.
        if (Double.compare(this.price, that.price) != 0) {
            return false;
        }
        if (Double.compare(this.coinsPrice, that.coinsPrice) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order months, price, coinsPrice, so the result is (months*31 +
        // hash(price))*31 + hash(coinsPrice).
        return Double.hashCode(this.coinsPrice) + (Integer.hashCode(this.months) * 31 + Double.hashCode(this.price)) * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        return "RenewPrice(months=" + this.months + ", price=" + this.price + ", coinsPrice=" + this.coinsPrice + ")";
    }
}
