package app.model3

/**
 * Argument order is referralBonuses, referrerBonuses, referralsCount, bonusAmount; swapping two
 * ints compiles silently, so callers name them.
 */
data class ReferralDataEntry(
    val referralBonuses: Int,
    val referrerBonuses: Int,
    val referralsCount: Int,
    val bonusAmount: Int,
) : Model
