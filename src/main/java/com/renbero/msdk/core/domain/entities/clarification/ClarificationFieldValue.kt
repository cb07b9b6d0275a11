package com.renbero.msdk.core.domain.entities.clarification

/** The value that the customer entered into one clarification field, by the field's name. */
data class ClarificationFieldValue(
    val name: String,
    val value: String,
)
