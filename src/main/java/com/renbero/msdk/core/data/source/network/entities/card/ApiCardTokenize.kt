/*
 * Serializable card body carrying cvv, pan, numeric year and month, and holder name.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so JSON lacking any of these keys still decodes; the card_holder key
 * fills cardHolder.
 */
@Serializable
data class ApiCardTokenize(
    override val cvv: String? = null,
    val pan: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    @SerialName("card_holder") val cardHolder: String? = null,
) : ApiBaseCard()
