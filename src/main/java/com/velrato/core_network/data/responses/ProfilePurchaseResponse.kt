package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * This is a plain class, not a data class, so it has no generated equals or copy; profile may be
 * null.
 */
class ProfilePurchaseResponse(
    @b_2(value = "profile")
    val profile: ProfileResponse?,
): Response
