/*
 * Gson-mapped referral figures: the referral and referrer bonus amounts, the number of referrals,
 * and esimBonusPrice, each read as an Int.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class ReferralSystemResponse(
    @SerializedName("referralBonuses")
    val referralBonuses: Int,
    @SerializedName("referrerBonuses")
    val referrerBonuses: Int,
    @SerializedName("referralsCount")
    val referralsCount: Int,
    @SerializedName("esimBonusPrice")
    val esimBonusPrice: Int,
) : Response {}
