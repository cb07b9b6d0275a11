/*
 * Lists coarse payment outcomes, each flagged as final or still in progress.
 */
package com.renbero.msdk.core.domain.entities.payment

enum class PaymentFlow(
    val isFinal: Boolean
) {
    SUCCESS(true),
    FAIL(true),
    D3S(false),
    PROCESSING(false),
    TRY_AGAIN(true),
    DECLINE(true),
    CLARIFICATION(false)
}
