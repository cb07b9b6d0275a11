/*
 * Turns status strings into detailed payment states and groups those states into coarser
 * PaymentFlow outcomes. from finds the state whose values list contains the given string, and
 * groupStatus then picks that state's flow. Each state keeps its own isFinal flag, which is
 * separate from the flag on its flow.
 */
package com.renbero.msdk.core.domain.entities.payment

enum class PaymentStatus(
    val values: List<String>,
    val isFinal: Boolean
) {

    PROCESSING(
        listOf("processing", "external processing"),
        false
    ),

    AWAITING_REDIRECT_RESULT(
        listOf("awaiting redirect result"),
        false
    ),

    AWAITING_3DS_RESULT(
        listOf("awaiting 3ds result"),
        false
    ),

    AWAITING_CAPTURE(
        listOf("awaiting capture"),
        true
    ),

    CANCELED(
        listOf("canceled"),
        true
    ),

    SUCCESS(
        listOf("success"),
        true
    ),

    DECLINE(
        listOf("decline"),
        true
    ),

    AWAITING_CUSTOMER(
        listOf("awaiting customer"),
        true
    ),

    AWAITING_CLARIFICATION(
        listOf("awaiting clarification"),
        false
    ),

    REFUND_PROCESSING(
        listOf("refund processing"),
        true
    ),

    REVERSAL_PROCESSING(
        listOf("reversal processing"),
        true
    ),

    REFUND_REVERSAL_PROCESSING(
        listOf("refund reversal processing"),
        true
    ),

    REFUNDED(
        listOf("refunded"),
        true
    ),

    REVERSED(
        listOf("reversed"),
        true
    ),

    PARTIALLY_REFUNDED(
        listOf("partially refunded"),
        true
    ),

    AWAITING_CONFIRMATION(
        listOf("awaiting confirmation"),
        true
    ),


    /**
     * Its list is empty, so from never returns it; it is non-final, yet it groups to FAIL.
     */
    UNKNOWN(emptyList(), false);

    fun groupStatus(): PaymentFlow {
        // Only CANCELED and UNKNOWN reach the else branch, so both give FAIL.
        return when(this) {
            // Refund, reversal, capture and confirmation states all count as SUCCESS.
            REFUND_PROCESSING, REVERSAL_PROCESSING, REFUND_REVERSAL_PROCESSING, REFUNDED, REVERSED, PARTIALLY_REFUNDED,
            AWAITING_CAPTURE, AWAITING_CONFIRMATION, SUCCESS -> PaymentFlow.SUCCESS
            AWAITING_REDIRECT_RESULT, PROCESSING -> PaymentFlow.PROCESSING
            AWAITING_3DS_RESULT -> PaymentFlow.D3S
            AWAITING_CUSTOMER -> PaymentFlow.TRY_AGAIN
            DECLINE -> PaymentFlow.DECLINE
            AWAITING_CLARIFICATION -> PaymentFlow.CLARIFICATION
            else -> PaymentFlow.FAIL
        }
    }

    companion object {
        fun from(status: String): PaymentStatus? {
            // Matching is exact and case-sensitive: "external processing" gives PROCESSING, while
            // "Success" gives null.
            return entries.find { it.values.contains(status) }
        }
    }

}
