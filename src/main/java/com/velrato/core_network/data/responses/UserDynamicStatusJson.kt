/*
 * Discount tier with from and to bounds, percentage, label and badge colour.
 */
package com.velrato.core_network.data.responses

class UserDynamicStatusJson(
    val from: Int,
    val to: Int,
    val type: String,
    val discountPercent: Int,
    val displayName: String,
    val badgeColorHex: String,
)
