/*
 * Keeps the InApp list in memory and signals each change with a Unit on inAppsFlow, emitted from
 * appScope so callers need not suspend; replacing the list keeps earlier product details by id.
 */
package com.velrato.rep_billing.data

import com.android.billingclient.api.ProductDetails
import com.velrato.rep_billing.domain.InApp
import com.velrato.rep_billing.domain.InAppsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class InAppsRepositoryImpl(private val appScope: CoroutineScope) : InAppsRepository {
    override var inApps = emptyList<InApp>()
        set(value) {
            val old = field
            // Keep already loaded product details for items that come without them
            field = value.onEach { if(it.productDetails == null) it.productDetails = old.find { oldSku -> oldSku.id == it.id }?.productDetails }
            appScope.launch {
                inAppsFlow.emit(Unit)
            }
        }

    /**
     * Created with no replay, so collectors that subscribe later miss earlier signals, and each
     * signal only says the list changed.
     */
    override val inAppsFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    override fun updateProducts(products: Map<String, ProductDetails>) {
        inApps.forEach { inApp ->
            products[inApp.id]?.let { inApp.productDetails = it }
        }
        appScope.launch {
            inAppsFlow.emit(Unit)
        }
    }

}
