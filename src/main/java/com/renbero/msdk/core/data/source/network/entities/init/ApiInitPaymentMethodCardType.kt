/*
 * Network model for a payment-method card type, decoded with kotlinx.serialization; every field is
 * nullable and becomes null when absent.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiInitPaymentMethodCardType(
    val code: String? = null,
    val regExp: String? = null,
    val minLength: Int? = null,
    val maxLength: Int? = null
)
