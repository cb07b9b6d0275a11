/*
 * Wraps a BillingManager reference and declares no members of its own.
 */
package com.velrato.rep_billing.domain

class GetBillingStateUseCase(
    val billingManager: BillingManager
)
