/*
 * Defines a serializable card-verification request; card and the overridden customer map from
 * ApiCardRequest both default to null.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiCardVerify
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ApiCardVerifyRequest(
    val card: ApiCardVerify? = null,
    override val customer: Map<String, JsonElement>? = null,
): ApiCardRequest()
