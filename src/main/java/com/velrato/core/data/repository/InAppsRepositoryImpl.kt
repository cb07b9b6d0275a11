/*
 * Builds one in-memory list of purchasable entries by joining a cached list of ids with product
 * details from the store, and keeps a separate map for products loaded one at a time. refresh()
 * reads the cache, queries the store separately for subscription ids and one-time ids, keeps only
 * entries the store returned, then signals collectors of getHistory(). ensureProducts() queries
 * only ids that no lookup can yet answer. findProduct() checks the refreshed list before the
 * individually loaded map.
 */
package com.velrato.core.data.repository

import app.data.remote.CacheSource
import app.data.remote.PurchaseManager
import app.data.remote.Result2
import app.dto.toProduct
import app.dto.PlayProductDto
import app.model3.InAppEntry
import app.repository2.HistorySource
import local.ProductCacheContract
import logging.Logger2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class InAppsRepositoryImpl(
    private val remoteDataSource: CacheSource,
    private val playRemoteDataSource: PurchaseManager,
    private val playLocalDataSource: ProductCacheContract
) : HistorySource {

    private val refreshing = AtomicBoolean(false)
    @Volatile private var products: List<InAppEntry> = emptyList()
    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never suspends or fails, and a slow
     * collector sees at most one pending signal.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()
    private val detailsByProductId = ConcurrentHashMap<String, InAppEntry>()
    // Ids already queried from the store that returned no product, so they are not queried again
    private val requestedIds = ConcurrentHashMap.newKeySet<String>()

    override suspend fun refresh() {
        // A call made while another refresh runs returns at once without waiting for it.
        if (!refreshing.compareAndSet(false, true)) return

        try {
            val cacheList = remoteDataSource.getInApps()
            val subIds = cacheList.filter { it.isSub }.map { it.id }
            val inAppIds = cacheList.filter { !it.isSub }.map { it.id }

            playLocalDataSource.saveSubscriptionIds(subIds)
            // orEmpty turns a failed group query into no products, so the other group is still
            // used.
            val productDtos =
                (queryProducts(subIds, true).orEmpty() + queryProducts(inAppIds, false).orEmpty())
                    .associateBy { it.id }

            // Cache entries the store did not return are dropped, so a cache of 3 ids with 2 store
            // matches yields 2 entries.
            products = cacheList
                .filter { productDtos.containsKey(it.id) }
                .map { it.toProduct(productDtos[it.id]) }
            refreshEvents.tryEmit(Unit)
        } catch (e: Exception) {
            Logger2.d(e)
        } finally {
            // Cleared even after an exception so later refreshes can run.
            refreshing.set(false)
        }
    }

    override fun getHistory(): SharedFlow<Unit> = refreshEventsFlow

    override fun getHistoryItems(): List<InAppEntry> = products

    override suspend fun ensureProducts(skus: ArrayList<String>): List<InAppEntry> {
        val requestedSkus = skus.distinct()
        val skusToLoad = requestedSkus.filter { sku ->
            findProduct(sku) == null && sku !in requestedIds
        }
        if (skusToLoad.isNotEmpty()) {
            // A failed query gives null and skips the block, so none of these ids is marked and
            // all are retried next call.
            queryProducts(skusToLoad, true)?.let { products ->
                products.forEach { product ->
                    detailsByProductId[product.id] = InAppEntry(
                        id = product.id,
                        price = 0.0,
                        priceCoins = 0.0,
                        isActive = true,
                        isSub = product.isSub,
                        formattedPrice = product.getFormattedPrices().values.firstOrNull().orEmpty(),
                        basePlanIds = product.getBasePlanIds(),
                        basePlanFormattedPrices = product.getFormattedPrices()
                    )
                }
                // Loading a, b and c when the store returns only a records b and c.
                requestedIds.addAll(skusToLoad - products.map { it.id }.toSet())
            }
        }
        // Keeps the first-seen order of the requested ids and leaves out ids still unknown.
        return requestedSkus.mapNotNull(::findProduct)
    }

    private fun findProduct(id: String): InAppEntry? {
        return products.firstOrNull { it.id == id } ?: detailsByProductId[id]
    }

    private suspend fun queryProducts(ids: List<String>, isSub: Boolean): List<PlayProductDto>? {
        return when (val result = playRemoteDataSource.queryProducts(ids, isSub)) {
            is Result2.Success -> {
                // Every successful result is also written to the local product store.
                playLocalDataSource.saveProducts(result.data)
                result.data
            }

            is Result2.Error -> null
        }
    }

}
