/*
 * Concrete serializable card sale request pairing optional card details with the customer map its
 * abstract base demands, both defaulting to null.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiCardSale
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ApiCardSaleRequest(
    val card: ApiCardSale? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiCardRequest()
