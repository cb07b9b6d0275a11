/*
 * Holds integer referral statistics: the bonuses for the referral and the referrer, the count and
 * the amount.
 */
package com.velrato.rep_user.domain

data class ReferralData(
    val referralBonuses: Int,
    val referrerBonuses: Int,
    val referralsCount: Int,
    val bonusAmount: Int
)
