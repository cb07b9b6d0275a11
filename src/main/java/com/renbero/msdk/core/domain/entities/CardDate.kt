package com.renbero.msdk.core.domain.entities

/** The expiry date of a card: month 1 to 12 and the full year. */
data class CardDate(
    val month: Int,
    val year: Int,
)
