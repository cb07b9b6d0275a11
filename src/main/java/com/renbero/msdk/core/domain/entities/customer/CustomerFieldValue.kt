package com.renbero.msdk.core.domain.entities.customer

/** The value that the customer entered into one customer field, by the field's server name. */
data class CustomerFieldValue(
    val name: String,
    val value: String,
)
