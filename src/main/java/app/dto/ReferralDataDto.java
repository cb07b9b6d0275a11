/*
 * Immutable holder of four referral counters with value equality over all four, a combined hash
 * and a labelled string form built through LogMessageBuilder.
 */
package app.dto;

import app.lambdas.HashCombiner;

import format.LogMessageBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReferralDataDto {
    public final int referralBonuses;
    public final int referrerBonuses;
    public final int referralsCount;
    public final int bonusAmount;

    public ReferralDataDto(int referralBonuses, int referrerBonuses, int referralsCount, int bonusAmount) {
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
        if (!(obj instanceof ReferralDataDto)) {
            return false;
        }
        ReferralDataDto referralDataDto = (ReferralDataDto) obj;
        if (this.referralBonuses != referralDataDto.referralBonuses) {
            return false;
        }
        if (this.referrerBonuses != referralDataDto.referrerBonuses) {
            return false;
        }
        if (this.referralsCount != referralDataDto.referralsCount) {
            return false;
        }
        return this.bonusAmount == referralDataDto.bonusAmount;
    }

    @Override
    public final int hashCode() {
        // referralBonuses times 31 goes with referrerBonuses into HashCombiner.combine, that
        // result goes with referralsCount into a second combine, and bonusAmount is added last;
        // any field added to equals must also join this chain.
        return Integer.hashCode(this.bonusAmount) + HashCombiner.combine(this.referralsCount, HashCombiner.combine(this.referrerBonuses, Integer.hashCode(this.referralBonuses) * 31, 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // The first two values and three labels go through LogMessageBuilder.appendTwo; the chain
        // then appends referralsCount, the bonusAmount label and value, and the closing
        // parenthesis.
        return LogMessageBuilder.appendTwo("ReferralDataDto(referralBonuses=", this.referralBonuses, this.referrerBonuses, ", referrerBonuses=", ", referralsCount=").append(this.referralsCount)
                .append(", bonusAmount=").append(this.bonusAmount).append(")").toString();
    }
}
