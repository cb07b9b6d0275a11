package com.velrato.core_network.data.body

/**
 * Holds a token, optional subscription, product and phone values, and an Int autorenew flag.
 */
class SpBalanceAndroidBody(
    val token: String,
    val subscriptionId: String?,
    val productId: String?,
    val phone: String?,
    val autorenew: Int
)
