package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Only the token and autorenew are non-null, so subscriptionId, productId and phone may each be
 * left out.
 */
class SpBalanceAndroidRequest (
    @b_2("token") val token: String,
    @b_2("subscriptionId") val subscriptionId: String?,
    @b_2("productId") val productId: String?,
    @b_2("phone") val phone: String?,
    @b_2("autorenew") val autorenew: Int,
) : Request
