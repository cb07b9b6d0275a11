/*
 * Card sale payload built on the card base, with every field nullable and defaulting to null.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiCardSale(
    override val cvv: String? = null,
    val pan: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    @SerialName("card_holder")
    val cardHolder: String? = null,
    val save: Boolean? = null,
    @SerialName("stored_card_type")
    val storedCardType: Int? = null
) : ApiBaseCard()
