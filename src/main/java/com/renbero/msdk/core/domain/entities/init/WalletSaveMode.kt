/*
 * Maps an integer setting from 0 to 2 onto a save mode.
 */
package com.renbero.msdk.core.domain.entities.init

enum class WalletSaveMode(
    val value: Int
) {

    NEVER_SAVE_CUSTOMER_PAYMENT_DATA(0),

    ASK_CUSTOMER_BEFORE_SAVE(1),

    ALWAYS_SAVE_CUSTOMER_PAYMENT_DATA(2);

    companion object {
        fun from(value: Int?): WalletSaveMode {
            // Null, or a number outside 0 to 2 such as 5, skips every entry and yields
            // ASK_CUSTOMER_BEFORE_SAVE.
            entries.forEach { if (value != null && it.value == value) return it }
            return ASK_CUSTOMER_BEFORE_SAVE
        }
    }

}
