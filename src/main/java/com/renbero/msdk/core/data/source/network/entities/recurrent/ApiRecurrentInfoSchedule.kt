/*
 * Serializable schedule entry of a date string and an amount, each null when absent.
 */
package com.renbero.msdk.core.data.source.network.entities.recurrent

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiRecurrentInfoSchedule(
    val date: String? = null,
    val amount: Long? = null,
)
