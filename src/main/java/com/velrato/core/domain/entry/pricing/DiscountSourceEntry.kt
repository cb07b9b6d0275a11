package com.velrato.core.domain.entry.pricing

/**
 * Which discount a price carries, from the server's source name ("coupon", "months", "account_level"); NONE for no
 * or an unknown source.
 */
enum class DiscountSourceEntry {
    COUPON,
    MONTHS,
    ACCOUNT_LEVEL,
    NONE
}
