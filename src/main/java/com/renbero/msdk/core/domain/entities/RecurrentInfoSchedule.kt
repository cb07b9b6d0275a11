/*
 * One serializable schedule entry: an optional date string with an optional amount.
 */
package com.renbero.msdk.core.domain.entities

import kotlinx.serialization.Serializable

@Serializable
open class RecurrentInfoSchedule(
    val date: String? = null,
    val amount: Long? = null,
)
