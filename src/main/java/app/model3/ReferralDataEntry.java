package app.model3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import format.LogMessageBuilder;

import app.lambdas.HashCombiner;

public final class ReferralDataEntry implements Model {
    public final int referralBonuses;
    public final int referralsCount;
    public final int referrerBonuses;
    public final int bonusAmount;

    /**
     * Argument order is referralBonuses, referrerBonuses, referralsCount, bonusAmount, which
     * differs from the field declaration order; swapping two ints compiles silently.
     */
    public ReferralDataEntry(int referralBonuses, int referrerBonuses, int referralsCount, int bonusAmount) {
        this.referralBonuses = referralBonuses;
        this.referrerBonuses = referrerBonuses;
        this.referralsCount = referralsCount;
        this.bonusAmount = bonusAmount;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralDataEntry)) {
            return false;
        }
        ReferralDataEntry referralDataEntry = (ReferralDataEntry) obj;
        // All four ints take part, and hashCode below uses the same four, so equal entries hash
        // alike.
        return this.referralBonuses == referralDataEntry.referralBonuses && this.referrerBonuses == referralDataEntry.referrerBonuses && this.referralsCount == referralDataEntry.referralsCount && this.bonusAmount == referralDataEntry.bonusAmount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.bonusAmount) + HashCombiner.combine(this.referralsCount, HashCombiner.combine(this.referrerBonuses, Integer.hashCode(this.referralBonuses) * 31, 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // Output lists the fields in constructor order.
        int referralBonuses = this.referralBonuses;
        int referrerBonuses = this.referrerBonuses;
        int referralsCount = this.referralsCount;
        int bonusAmount = this.bonusAmount;
        StringBuilder builder = LogMessageBuilder.appendTwo("ReferralDataEntry(referralBonuses=", referralBonuses, referrerBonuses, ", referrerBonuses=", ", referralsCount=");
        builder.append(referralsCount);
        builder.append(", bonusAmount=");
        builder.append(bonusAmount);
        builder.append(")");
        return builder.toString();
    }
}
