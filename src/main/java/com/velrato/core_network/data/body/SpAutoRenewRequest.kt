package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * autorenew is an Int rather than a Boolean, so callers pass a number for the flag.
 */
class SpAutoRenewRequest(
    @b_2("autorenew") val autorenew: Int,
    @b_2("phone") val phone: String
) : Request
