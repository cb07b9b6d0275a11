/*
 * Declares two payment operations: one starts a payment for an account, and the other executes a
 * payment and returns a PaymentResult.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.ecommpay.PaymentResult

interface PaymentManager {
    suspend fun startPayment(amount: Double, accountId: String)
    suspend fun executePayment(amount: Double, cardEnabled: Boolean): PaymentResult
}
