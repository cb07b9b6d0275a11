/*
 * Describes a card for serialization: the CVV overridden from ApiBaseCard, plus PAN, expiry,
 * holder and stored-card type.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so input with missing keys still decodes.
 */
@Serializable
internal data class ApiCardVerify(
    override val cvv: String? = null,
    val pan: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    @SerialName("card_holder") val cardHolder: String? = null,
    @SerialName("stored_card_type") val storedCardType: Int? = null
) : ApiBaseCard()
