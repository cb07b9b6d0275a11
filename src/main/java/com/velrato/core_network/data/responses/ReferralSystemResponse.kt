package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Not a data class, so equals compares identity, not field values.
 */
class ReferralSystemResponse(
    @b_2("referralBonuses")
    val referralBonuses: Int,
    @b_2("referrerBonuses")
    val referrerBonuses: Int,
    @b_2("referralsCount")
    val referralsCount: Int,
    @b_2("esimBonusPrice")
    val esimBonusPrice: Int,
) : Response {}
