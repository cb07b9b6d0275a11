/*
 * One name/value choice in a field's option list; only fromNameWithValue guarantees both parts are
 * non-null.
 */
package com.renbero.msdk.core.domain.entities.customer

class CustomerFieldOption(
    val name: String? = null,
    val value: String? = null
) {
    companion object {
        fun fromNameWithValue(name: String, value: String): CustomerFieldOption {
            return CustomerFieldOption(name, value)
        }
    }

}
