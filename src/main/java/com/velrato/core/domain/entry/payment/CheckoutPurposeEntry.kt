package com.velrato.core.domain.entry.payment

/**
 * What a checkout pays for, sent as the payment-methods request's `purpose` (the methods offered differ for a
 * subscription). The codes follow the server's plan-type names used elsewhere ("one-time", "subscription").
 */
enum class CheckoutPurposeEntry(val code: String) {
    ONE_TIME("one-time"),
    SUBSCRIPTION("subscription"),
}
