/*
 * Describes a user status tier bounded by from and to, with its discount and badge display data.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

class UserDynamicStatusResponse(
    val from: Int,
    val to: Int,
    val type: String,
    val discountPercent: Int,
    val displayName: String,
    val badgeColorHex: String
): Response
