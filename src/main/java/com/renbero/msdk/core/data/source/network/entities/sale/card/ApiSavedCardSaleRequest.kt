/*
 * Defines a serializable saved-card sale request carrying an optional saved-card payload plus the
 * customer map declared by ApiCardRequest.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiSavedCardSale
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ApiSavedCardSaleRequest(
    val card: ApiSavedCardSale? = null,
    override val customer: Map<String, JsonElement>? = null,
): ApiCardRequest()
