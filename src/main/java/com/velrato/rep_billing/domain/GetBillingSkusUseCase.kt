/*
 * Splits the repository's in-memory InApp list into one-time and subscription items by the
 * isSubscription flag, reading it fresh on each call.
 */
package com.velrato.rep_billing.domain

class GetBillingSkusUseCase(
    val inAppsRepository: InAppsRepository,
    val billingManager: BillingManager
) {
    fun getOneTimeSkus(): List<InApp> {
        return inAppsRepository.inApps.filter { !it.isSubscription }
    }

    fun getSubscriptionSkus(): List<InApp> {
        return inAppsRepository.inApps.filter { it.isSubscription }
    }
}
