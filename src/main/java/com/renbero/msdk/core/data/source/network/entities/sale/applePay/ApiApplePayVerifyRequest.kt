/*
 * Serializable Apple Pay verify request body whose token and customer fields both default to null
 * when omitted.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.applePay

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal class ApiApplePayVerifyRequest(
    override val token: String? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiApplePayRequest()
