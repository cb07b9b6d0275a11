/*
 * Abstract serializable base for card sale requests that requires every subclass to supply a
 * nullable customer map of JSON values.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal abstract class ApiCardRequest : ApiSaleRequest() {
    abstract val customer: Map<String, JsonElement>?
}
