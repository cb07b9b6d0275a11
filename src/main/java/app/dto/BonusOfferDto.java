/*
 * Immutable holder pairing an eligibility flag with a minimum amount in cents, with value-based
 * equality, hashing and a readable string form. equals and hashCode read the same two fields, so
 * equal instances always hash alike.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BonusOfferDto {
    public final boolean eligible;
    public final int minAmountCents;

    public BonusOfferDto(boolean eligible, int minAmountCents) {
        this.eligible = eligible;
        this.minAmountCents = minAmountCents;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BonusOfferDto)) {
            return false;
        }
        BonusOfferDto bonusOfferDto = (BonusOfferDto) obj;
        if (this.eligible != bonusOfferDto.eligible) {
            return false;
        }
        return this.minAmountCents == bonusOfferDto.minAmountCents;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * Boolean.hashCode(eligible) + minAmountCents; for example eligible true
        // (1231) and 500 cents give 38161 + 500 = 38661.
        return Integer.hashCode(this.minAmountCents) + ((Boolean.hashCode(this.eligible) * 31) + 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "BonusOfferDto(eligible=" + this.eligible + ", minAmountCents=" + this.minAmountCents + ")";
    }
}
