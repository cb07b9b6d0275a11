/*
 * Holds a payment recipient's details for kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties.
 */
package com.renbero.msdk.core.data.source.network.entities.recipeint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts objects that omit any key, including an
 * empty object.
 */
@Serializable
data class ApiRecipientInfo(
    @SerialName("wallet_owner") val walletOwner: String? = null,
    @SerialName("wallet_id") val walletId: String? = null,
    val country: String? = null,
    val pan: String? = null,
    @SerialName("card_holder") val cardHolder: String? = null,
    @SerialName("day_of_birth") val dayOfBirth: String? = null,
    val address: String? = null,
    val city: String? = null,
    @SerialName("state_code") val stateCode: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
)
