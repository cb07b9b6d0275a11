/*
 * Refers to a saved card by id together with the CVV overridden from ApiBaseCard, both nullable.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSavedCardSale(
    override val cvv: String? = null,
    val id: Long? = null,
) : ApiBaseCard()
