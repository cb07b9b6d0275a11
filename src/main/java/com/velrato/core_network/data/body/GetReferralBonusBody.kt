/*
 * Referral bonus body holding one integer, forReferrer, with no custom serialized name.
 */
package com.velrato.core_network.data.body

class GetReferralBonusBody(
    val forReferrer: Int
)
