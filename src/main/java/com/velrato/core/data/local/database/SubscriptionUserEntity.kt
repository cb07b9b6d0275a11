/*
 * Subscription record for one profile, holding its type, active flag, purchase and expiry times in
 * milliseconds, period, dataAmount and price.
 */
package com.velrato.core.data.local.database

import androidx.annotation.Keep

@Keep
data class SubscriptionUserEntity(
    val id: Int,
    val subscriptionType: String,
    val profileId: Int,
    val isActive: Boolean,
    val expiresDateMs: Long,
    val purchaseDateMs: Long,
    val period: Int,
    val dataAmount: Long,
    val price: Double
)
