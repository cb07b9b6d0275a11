/*
 * Declares the shared Google Pay fields as abstract properties on top of ApiSaleRequest, so each
 * subclass, such as ApiGooglePayAuthRequest, supplies its own values.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.googlePay

import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal abstract class ApiGooglePayRequest : ApiSaleRequest() {
    abstract val merchantId: String?
    abstract val token: String?
    abstract val environment: String?
    abstract val customer: Map<String, JsonElement>?
}
