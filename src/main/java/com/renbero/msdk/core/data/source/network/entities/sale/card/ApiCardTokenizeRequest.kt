/*
 * Same shape as the sale-token request but carries an ApiCardTokenize card, while customer
 * overrides the ApiCardRequest property with an arbitrary string-to-JsonElement map.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiCardTokenize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ApiCardTokenizeRequest(
    val card: ApiCardTokenize? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiCardRequest()
