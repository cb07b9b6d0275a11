/*
 * Gson-mapped referral settings: the bonuses for both sides of a referral, the referral count and
 * an eSIM bonus price, all whole numbers.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class ReferralSystemJson(
    @SerializedName("referralBonuses")
    val referralBonuses: Int,
    @SerializedName("referrerBonuses")
    val referrerBonuses: Int,
    @SerializedName("referralsCount")
    val referralsCount: Int,
    @SerializedName("esimBonusPrice")
    val esimBonusPrice: Int,
)
