/*
 * Connects the store billing source, a local product cache and a purchase server. Purchases that
 * the store reports or that a query finds go through processPurchases, which marks some tokens
 * consumed and launches handlePurchase for each Purchased one. handlePurchase sends the token to
 * the server, then consumes or acknowledges it, and reports the outcome on the foreground flow.
 * Two collectors started in init react to live purchase updates and to product readiness,
 * re-querying both purchase types at most once per throttle interval. restorePurchases queries
 * both types under a timeout and publishes one summary on the background flow.
 */
package com.velrato.core.data.repository

import app.billing.play.RestoreResponse
import com.velrato.core.data.datasource.dto.PlayPurchaseState
import com.velrato.core_network.domain.ServerLogger
import app.dto.PlayPurchaseDto
import app.dto.PlayPurchaseResult
import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import local.ProductCacheContract
import logging.Logger2
import app.model3.PaymentState
import app.model3.PurchaseResult
import app.model3.SyncStatus
import app.data.remote.NotificationSource
import app.data.remote.PurchaseManager
import app.data.remote.Result2
import app.repository2.LifecycleController
import app.repository2.Notifier
import retrofit2.HttpException

/**
 * Handles restores and purchases
 */
class BillingRepositoryImpl(
    private val playRemoteDataSource: PurchaseManager,
    private val playLocalDataSource: ProductCacheContract,
    private val purchaseRemoteDataSource: NotificationSource,
    private val purchaseSyncRepository: Notifier,
    private val appCoroutineScope: CoroutineScope
) : LifecycleController {

    /**
     * With no replay or buffer, a value emitted while nobody collects is lost, and emit suspends
     * until every active subscriber has taken it.
     */
    private val stateEvents = MutableSharedFlow<PaymentState>()
    private val stateFlow = stateEvents.asSharedFlow()
    /**
     * Restore results follow the same rules, so a restore result sent before anyone collects
     * getBackground is dropped.
     */
    private val restoreEvents = MutableSharedFlow<PurchaseResult>()
    private val restoreFlow = restoreEvents.asSharedFlow()

    /**
     * Null until the first product-triggered sync, so the first event is never throttled. It is
     * read and written from different coroutines.
     */
    @Volatile
    private var lastSyncTime: TimeSource.Monotonic.ValueTimeMark? = null

    /**
     * Kept so that a new restorePurchases call cancels a restore that is still running.
     */
    @Volatile
    private var restoreJob: Job? = null

    companion object {
        /**
         * Example: two product-ready events 1.5s apart start one query round, while a third event
         * 2.5s after the first starts another.
         */
        private val THROTTLE_INTERVAL = 2.seconds
        /**
         * Applied to each purchase type separately. A query that is still running at 3s counts as
         * no response.
         */
        private val RESTORE_TIMEOUT = 3.seconds
    }

    init {
        appCoroutineScope.launch {
            playRemoteDataSource.purchaseFlow.collect { update ->
                when(update) {
                    is PlayPurchaseResult.Purchases -> {
                        // Each pending purchase yields an ErrorState with Pending status and no
                        // orderId. Because forceProcess is false, isSub comes only from the
                        // product lookups.
                        update.purchases.filter {
                            it.state == PlayPurchaseState.Pending
                        }.forEach { purchase ->
                            appCoroutineScope.launch {
                                stateEvents.emit(
                                    PaymentState.ErrorState(
                                        error = SyncStatus.Pending,
                                        isSub = shouldProcessPurchase(purchase, false),
                                        orderId = null
                                    )
                                )
                            }
                        }
                        // Pending purchases are passed too. processPurchases may mark their token
                        // consumed but sends only Purchased ones.
                        processPurchases(update.purchases, false)
                    }
                    PlayPurchaseResult.Cancelled -> {
                        appCoroutineScope.launch {
                            stateEvents.emit(PaymentState.UserCancelled)
                        }
                    }
                    PlayPurchaseResult.Failed -> {
                        appCoroutineScope.launch {
                            stateEvents.emit(
                                PaymentState.ErrorState(
                                    error = SyncStatus.Store,
                                    isSub = playLocalDataSource.isSubscriptionActive(),
                                    orderId = null
                                )
                            )
                        }
                    }
                }
            }
        }

        appCoroutineScope.launch {
            // Runs whenever either the store's ready flag or the cached product state changes.
            // Only the store flag is kept and false is dropped, so a cache change while the store
            // is ready triggers a sync.
            combine(
                playRemoteDataSource.productsFlow,
                playLocalDataSource.productsState()
            ) { productsReceived, _ ->
                productsReceived
            }.filter { it }.collect {
                val last = lastSyncTime
                // Example: if the last mark is 1s old, the event is ignored.
                if (last != null && last.elapsedNow() < THROTTLE_INTERVAL) {
                    return@collect
                }

                // The mark is set before the queries start, so events that arrive during them are
                // throttled too.
                lastSyncTime = TimeSource.Monotonic.markNow()
                // Subscription and one-time purchases are queried concurrently. A failed query is
                // ignored here.
                listOf(true, false).forEach { isSub ->
                    appCoroutineScope.launch {
                        val response = playRemoteDataSource.queryPurchases(isSub)
                        if (response is Result2.Success) processPurchases(response.data, isSub)
                    }
                }
            }
        }
    }

    /**
     * Returns true when forced or when the cached entry for the first product is a subscription.
     * Otherwise it returns true only when the first product id is in the cached product state or
     * contains the pack marker. A purchase with no products gives false unless forced.
     */
    private fun shouldProcessPurchase(purchase: PlayPurchaseDto, forceProcess: Boolean): Boolean {
        val subIds = playLocalDataSource.productsState().value
        val firstProd = purchase.products.firstOrNull()

        val isRealSub = firstProd != null && playLocalDataSource.findProduct(firstProd)?.isSub == true

        return if (forceProcess || isRealSub) {
            true
        } else {
            // Otherwise only coin subscriptions and esimplus packs are processed
            firstProd != null && (subIds.contains(firstProd) || firstProd.contains("esimplus.pack"))
        }
    }

    private suspend fun handlePurchase(purchase: PlayPurchaseDto, isSub: Boolean) {
        // A purchase with no products is dropped without any event.
        val product = purchase.products.firstOrNull() ?: return
        Logger2.i(
            "Sending purchase to server, purchase: $product token: ${purchase.purchaseToken}"
        )
        // Loading comes before the server call, and the call then leads to Success or to
        // ErrorState.
        stateEvents.emit(PaymentState.Loading)
        try {
            // The server is updated before the purchase is consumed or queried. If this call
            // throws, consume and acknowledge are never reached.
            val newBalance = purchaseRemoteDataSource.sendPurchase(
                product,
                purchase.purchaseToken,
                isSub
            ).toDouble()

            // One-time purchases are consumed. Subscriptions are acknowledged instead.
            if (!isSub) {
                playRemoteDataSource.consume(purchase.purchaseToken)
            } else {
                playRemoteDataSource.acknowledge(purchase.purchaseToken)
            }
            // Reached only when the server call and the consume or acknowledge call all returned
            // without throwing.
            purchaseSyncRepository.clear()
            stateEvents.emit(
                PaymentState.Success(newBalance, isSub)
            )

            ServerLogger.logEventWithParams(
                "send_purchase_to_server",
                mapOf(
                    "purchase_token" to purchase.purchaseToken,
                    "is_sub" to isSub.toString(),
                    "product_id" to product,
                    "status" to "success"
                )
            )
        } catch (e: Exception) {
            Logger2.d(e)
            // Falls back to a fixed text so the logged parameter is never null.
            val errorMessage = e.message ?: "Error"
            ServerLogger.logEventWithParams(
                "send_purchase_to_server",
                mapOf(
                    "purchase_token" to purchase.purchaseToken,
                    "is_sub" to isSub.toString(),
                    "product_id" to product,
                    "status" to "error",
                    "error" to errorMessage
                )
            )

            // An exception from consume or acknowledge after the server call succeeded
            // also ends up here and emits ErrorState.
            val syncError = when (e) {
                is IOException -> SyncStatus.Network
                is HttpException -> SyncStatus.Server(code = e.code())
                else -> SyncStatus.Unknown
            }
            // Example mapping: IOException gives Network, an HttpException with code 500 gives
            // Server(500), and anything else gives Unknown. Unlike the pending and store-failure
            // events, this one carries the purchase's orderId.
            stateEvents.emit(
                PaymentState.ErrorState(syncError, isSub, purchase.orderId)
            )
        }
    }

    /**
     * Suspends until the store reports products ready, so the caller's timeout also covers this
     * wait. Any purchases found are processed before the response is built.
     */
    private suspend fun queryForRestore(isSub: Boolean): RestoreResponse {
        playRemoteDataSource.productsFlow.first { it }
        val response = playRemoteDataSource.queryPurchases(isSub)

        if (response is Result2.Success) processPurchases(response.data, isSub)

        // purchasesFound is true for any non-empty list, even if every purchase is pending or is
        // skipped by processPurchases.
        return when (response) {
            is Result2.Success -> RestoreResponse(purchasesFound = response.data.isNotEmpty(), error = null)
            is Result2.Error -> RestoreResponse(purchasesFound = false, error = response.message)
        }
    }

    /**
     * Delegates to disconnect on the store source, the same call restorePurchases makes before
     * querying.
     */
    override fun initialize() {
        playRemoteDataSource.disconnect()
    }

    override fun restorePurchases() {
        // An earlier restore still in flight is cancelled and emits nothing.
        restoreJob?.cancel()
        restoreJob = appCoroutineScope.launch {
            playRemoteDataSource.disconnect()
            // Timed-out queries become null and are removed, so the list holds zero, one or two
            // responses.
            val responses = listOf(true, false).map { isSub ->
                async {
                    withTimeoutOrNull(RESTORE_TIMEOUT) { queryForRestore(isSub) }
                }
            }.awaitAll().filterNotNull()

            val errors = responses.mapNotNull { it.error }
            val result = when {
                // Found purchases outrank errors. If subscriptions are found while the one-time
                // query fails, the result is PurchaseSuccess. If both queries time out, the list
                // is empty and the result is NoPurchases.
                responses.any { it.purchasesFound } -> PurchaseResult.PurchaseSuccess
                // Several error messages are joined one per line.
                errors.isNotEmpty() -> PurchaseResult.PurchaseError(errors.joinToString("\n"))
                else -> PurchaseResult.NoPurchases
            }
            restoreEvents.emit(result)
        }
    }

    private fun processPurchases(purchases: List<PlayPurchaseDto>, isSub: Boolean) {
        purchases.forEach { purchase ->
            val products = purchase.products
            Logger2.i("Purchase, state: ${purchase.state} token: ${purchase.purchaseToken} products: ${products.joinToString(",")}")

            // 1. Update local consumption tracking
            val firstProd = products.firstOrNull()
            val subIds = playLocalDataSource.productsState().value
            // Uses the same test as the fallback branch of shouldProcessPurchase, and it applies
            // in every purchase state, including pending.
            val isConsumable = firstProd != null && (subIds.contains(firstProd) || firstProd.contains("esimplus.pack"))
            if (isConsumable) {
                playLocalDataSource.markConsumed(purchase.purchaseToken)
            }

            // 2. Handle Purchased state
            if (purchase.state != PlayPurchaseState.Purchased) return@forEach

            // The caller's isSub acts as forceProcess, so purchases from a subscription query
            // always count as subscriptions. For one-time queries, the product lookups decide.
            val isRealSub = shouldProcessPurchase(purchase, isSub)

            // Skip already acknowledged purchases that are handled as subscriptions
            if (isRealSub && purchase.isAcknowledged) {
                 return@forEach
            }

            // Each purchase gets its own coroutine, so sends for several purchases run
            // concurrently and their events may interleave.
            appCoroutineScope.launch {
                handlePurchase(purchase, isRealSub)
            }
        }
    }

    /**
     * Exposes the Loading, Success, cancel and error events as a read-only flow.
     */
    override fun getForeground(): SharedFlow<PaymentState> = stateFlow

    /**
     * Exposes the restore summaries from restorePurchases as a read-only flow.
     */
    override fun getBackground(): SharedFlow<PurchaseResult> = restoreFlow
}
