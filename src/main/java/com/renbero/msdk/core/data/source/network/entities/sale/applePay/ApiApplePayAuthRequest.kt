/*
 * Serializable Apple Pay authorization request; its token and customer fields both default to null
 * when not given.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.applePay

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal class ApiApplePayAuthRequest(
    override val token: String? = null,
    override val customer: Map<String, JsonElement>? = null
) :  ApiApplePayRequest()
