package com.velrato.core_network.data.body

import vh.b_2

/**
 * Unlike most sibling bodies, this class does not implement Request.
 */
class UnsubscribeBundleBody(
    @b_2("subscriptionUserId") val subscriptionUserId : Int,
)
