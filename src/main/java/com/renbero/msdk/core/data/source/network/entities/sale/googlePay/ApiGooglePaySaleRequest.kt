/*
 * Describes the JSON body of a Google Pay sale request as a serializable data class that fills in
 * the properties it inherits from ApiGooglePayRequest.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.googlePay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only merchantId is renamed on the wire, to google_merchant_id; token, environment and customer
 * keep their property names as keys, and every field defaults to null.
 */
@Serializable
internal data class ApiGooglePaySaleRequest(
    @SerialName("google_merchant_id")
    override val merchantId: String? = null,
    override val token: String? = null,
    override val environment: String? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiGooglePayRequest()
