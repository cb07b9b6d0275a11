/*
 * Holds a stored account's number, type, token and card expiry; every field is optional.
 */
package com.renbero.msdk.core.domain.entities.init

import com.renbero.msdk.core.domain.entities.SdkExpiry

class SavedAccount(
    val id: Long = 0,
    val number: String? = null,
    val type: String? = null,
    val token: String? = null,
    val cardExpiry: SdkExpiry? = null,
    val cardType: String? = null,
) {
    companion object {
        /**
         * Returns an instance with id 0 and every other field null.
         */
        fun default() = SavedAccount()
    }
}
