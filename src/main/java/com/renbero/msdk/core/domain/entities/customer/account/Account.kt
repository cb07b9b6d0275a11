/*
 * Serializable, extendable account record whose defaulted fields let partial input decode.
 */
package com.renbero.msdk.core.domain.entities.customer.account

import kotlinx.serialization.Serializable

@Serializable
open class Account(
    val id: Long = 0,
    val number: String? = null,
    val type: String? = null,
    val cardHolder: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
) {
    companion object Factory {
        /**
         * Yields id 0 with all text fields null.
         */
        fun default() = Account()
    }
}
