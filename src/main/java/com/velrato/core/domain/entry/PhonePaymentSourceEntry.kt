package com.velrato.core.domain.entry

/**
 * How a second-phone number is paid for; the server's "balance" / "store_subscription", anything
 * else UNKNOWN (see app/dto/PhoneMapperKt).
 */
enum class PhonePaymentSourceEntry {
    BALANCE,
    STORE_SUBSCRIPTION,
    UNKNOWN,
}
