/*
 * Holds serializable recurring schedule settings with a nested list of dated amounts.
 */
package com.renbero.msdk.core.domain.entities

import kotlinx.serialization.Serializable

/**
 * Every property except register defaults to null, so a default instance carries only register =
 * true.
 */
@Serializable
open class RecurrentInfo(
    val register: Boolean = true,
    val type: String? = null,
    val expiryDay: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val period: String? = null,
    val interval: Int? = null,
    val time: String? = null,
    val startDate: String? = null,
    val scheduledPaymentID: String? = null,
    val amount: Long? = null,
    val schedule: List<RecurrentInfoSchedule>? = null,
)
