/*
 * Carries the same four fields as the sale request for a Google Pay verify call, serialized under
 * the same JSON keys.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.googlePay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A plain class rather than a data class, so instances compare by identity and get no generated
 * copy; customer maps each key to any JSON value.
 */
@Serializable
internal class ApiGooglePayVerifyRequest(
    @SerialName("google_merchant_id")
    override val merchantId: String? = null,
    override val token: String? = null,
    override val environment: String? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiGooglePayRequest()
