/*
 * Serializable request that pairs an ApiCardSaleToken card with customer fields kept as raw JSON
 * values; both default to null, so a caller may construct it without either.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiCardSaleToken
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ApiCardSaleTokenRequest(
    val card: ApiCardSaleToken? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiCardRequest()
