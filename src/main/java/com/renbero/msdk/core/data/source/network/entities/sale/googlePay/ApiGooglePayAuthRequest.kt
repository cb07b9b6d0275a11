/*
 * Holds a Google Pay authorization payload for kotlinx serialization, with every field defaulting
 * to null and merchantId written under the JSON key google_merchant_id.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.googlePay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal class ApiGooglePayAuthRequest (
        @SerialName("google_merchant_id") override val merchantId: String? = null,
        override val token: String? = null,
        override val environment: String? = null,
        override val customer: Map<String, JsonElement>? = null
) : ApiGooglePayRequest()
