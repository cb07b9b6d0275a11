/*
 * Maps each payment result to a lowercase status string; FAILED becomes "provider" and PENDING
 * becomes "in_progress".
 */
package com.velrato.ecommpay

fun PaymentResult.toStatusString(): String {
    return when(this) {
        PaymentResult.SUCCESS -> "success"
        PaymentResult.CANCELED -> "cancel"
        PaymentResult.DECLINED -> "decline"
        PaymentResult.FAILED -> "provider"
        PaymentResult.PENDING -> "in_progress"
    }
}
