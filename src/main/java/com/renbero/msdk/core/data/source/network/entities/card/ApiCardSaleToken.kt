/*
 * Serializable card body holding a cvv and an account token, whose JSON key is account_token.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCardSaleToken(
    override val cvv: String? = null,
    @SerialName("account_token") val accountToken: String? = null,
) : ApiBaseCard()
