/*
 * Shared base for the Apple Pay sale and auth requests, which override its nullable token and its
 * customer map of arbitrary JSON values.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.applePay

import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal abstract class ApiApplePayRequest: ApiSaleRequest() {
    abstract val customer: Map<String, JsonElement>?
    abstract val token: String?
}
