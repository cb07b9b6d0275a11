/*
 * Loads the product list from the network and stores it. It then acknowledges subscription
 * purchases, fetches store details for subscriptions and one-time products, and merges them into
 * the repository, all on the IO dispatcher.
 */
package com.velrato.rep_billing.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class RequestInAppsUseCase(
    private val networkService: InAppsNetworkService,
    private val billingManager: BillingManager,
    private val repository: InAppsRepository,
) {

    /**
     * Set while a request runs; a call that arrives meanwhile returns at once without waiting.
     */
    private val inProgress = AtomicBoolean(false)

    suspend fun requestInApps() {
        if (!inProgress.compareAndSet(false, true)) return

        withContext(Dispatchers.IO) {
            try {
                val inApps = networkService.getInApps()
                repository.inApps = inApps

                val subsIds = inApps.filter { it.isSubscription }.map { it.id }
                val inAppsIds = inApps.filter { !it.isSubscription }.map { it.id }

                billingManager.acknowledgePurchases(ArrayList(subsIds))

                val deferredSubsDetails = billingManager.queryProductDetails(subsIds, true)
                val inAppsDetails = billingManager.queryProductDetails(inAppsIds, false)

                // Details are keyed by product id, so each store entry updates the stored product
                // with the same id.
                repository.updateProducts(deferredSubsDetails.associateBy { it.productId })
                repository.updateProducts(inAppsDetails.associateBy { it.productId })
            } catch (e: Exception) {
                // Any failure is only logged, and the flag is still cleared so a later call can
                // run again.
                Timber.d(e)
            } finally {
                inProgress.set(false)
            }
        }
    }
}
