/*
 * Holds a BillingManager reference and declares no methods of its own.
 */
package com.velrato.rep_billing.domain

class RestorePurchasesUseCase(
    private val billingManager: BillingManager,
) {
}
