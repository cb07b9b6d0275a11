/*
 * Holds the same fields as the auth request, but as a data class it gets value-based equals,
 * hashCode, copy and toString.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.applePay

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ApiApplePaySaleRequest(
    override val token: String? = null,
    override val customer: Map<String, JsonElement>? = null
) :  ApiApplePayRequest()
