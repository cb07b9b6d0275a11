/*
 * Wraps the Play Billing client so the rest of the app can query purchases and products, start
 * purchase flows, and acknowledge or consume purchases through suspend functions and flows. Each
 * suspend method turns a callback-based billing call into a CompletableDeferred: the callback
 * completes it and the method awaits it. The class is also the client's connection and purchase
 * listener. Setup and disconnect callbacks drive connectionState, which is exposed as
 * productsFlow, and a lost connection schedules a retry on the application scope after
 * reconnectDelay. Results of a launched purchase flow come back through onPurchasesUpdated, which
 * queues them in an unbounded channel read through purchaseFlow; the constructor starts no
 * connection, so disconnect() must be called first.
 */
package com.velrato.core.data.datasource.remote.impl

import android.app.Activity
import app.data.remote.PurchaseManager
import app.data.remote.Result2 as PurchaseResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import app.dto.PlayProductDto
import app.dto.PlayPurchaseDto
import app.dto.toPlayPurchaseDto
import app.dto.PlayPurchaseResult
import app.dto.toPlayProductDto
import logging.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.app.Application
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The instance passes itself as the purchases listener to the builder and as the state listener to
 * startConnection, so it must keep implementing all three interfaces on this one object.
 */
class PlayBillingRemoteDataSourceImpl(
    context: Application, appCoroutineScope: CoroutineScope
) : PurchaseManager, BillingClientStateListener, PurchasesUpdatedListener {

    companion object {
        /**
         * Wait before each reconnect attempt after the service drops; if the service keeps
         * dropping, the client retries about once per second with no limit or backoff.
         */
        val reconnectDelay = 1.toDuration(DurationUnit.SECONDS)
    }

    private val appScope = appCoroutineScope
    /**
     * True only between a setup that reports OK and the next service disconnect; a failed setup
     * leaves it unchanged.
     */
    private val connectionState = MutableStateFlow(false)
    private val connectionFlow = connectionState.asStateFlow()
    /**
     * Unlimited capacity lets onPurchasesUpdated, which cannot suspend, queue every result with
     * trySend. Results sent before anyone collects stay buffered, and because this is read through
     * receiveAsFlow, each result reaches only one collector even if several collect purchaseFlow.
     */
    private val purchaseChannel = Channel<PlayPurchaseResult>(Channel.UNLIMITED)
    private val purchaseUpdates = purchaseChannel.receiveAsFlow()

    /**
     * Pending purchases are allowed for one-time products, so purchases reported for them are not
     * necessarily completed.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * It reports connection readiness, not product data; collectors can wait for true before
     * calling the query methods.
     */
    override val productsFlow: StateFlow<Boolean> get() = connectionFlow

    override fun disconnect() {
        // connect to billing
        if (!billingClient.isReady) {
            Logger.d("Connect to billing")
            billingClient.startConnection(this)
        }
    }

    override suspend fun queryPurchases(isSubs: Boolean): PurchaseResult<List<PlayPurchaseDto>> {
        val action = "queryPurchases"
        return try {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(if (isSubs) ProductType.SUBS else ProductType.INAPP)
                .build()

            // The callback completes the deferred, and await suspends this coroutine until it
            // does, which turns the async query into a plain return value.
            val deferred = CompletableDeferred<PurchasesResult>()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                deferred.complete(PurchasesResult(billingResult, purchases))
            }
            val payload = deferred.await()

            val billingResult = payload.billingResult
            // 0 is the value of BillingResponseCode.OK, the constant the other methods compare
            // with. Any other code becomes an Error carrying that code and the debug message, or a
            // placeholder when the message is empty.
            if (billingResult.responseCode == 0) {
                PurchaseResult.Success(payload.purchasesList.map { it.toPlayPurchaseDto() })
            } else {
                val error = PurchaseResult.Error(
                    responseCode = billingResult.responseCode,
                    message = billingResult.debugMessage.ifEmpty { "Unknown error" }
                )
                Logger.w("$action failed ${error.responseCode} ${error.message}")
                error
            }
        } catch (c: CancellationException) {
            throw c // передаём дальше, чтобы корректно завершить корутину
        } catch (e: Exception) {
            Logger.e(e, "$action failed")
            PurchaseResult.Error(
                responseCode = 6,
                message = e.message ?: "Unknown error"
            )
        }
    }

    override suspend fun queryProducts(
        products: List<String>,
        isSub: Boolean
    ): PurchaseResult<List<PlayProductDto>> {
        val action = "queryProducts"
        // fast exit for an empty request
        if (products.isEmpty()) {
            // Returns before touching the billing client, so this case succeeds even while
            // disconnected.
            return PurchaseResult.Success(emptyList())
        }
        val productList = products.map { product ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product)
                .setProductType(if (isSub) ProductType.SUBS else ProductType.INAPP)
                .build()
        }
        return try {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            val deferred = CompletableDeferred<ProductDetailsResult>()
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
            }
            val payload = deferred.await()

            val billingResult = payload.billingResult
            if (billingResult.responseCode == 0) {
                // A null details list on success is treated as no products rather than as an
                // error.
                val products = payload.productDetailsList ?: emptyList()
                PurchaseResult.Success(products.map { it.toPlayProductDto() })
            } else {
                val error = PurchaseResult.Error(
                    responseCode = billingResult.responseCode,
                    message = billingResult.debugMessage.ifEmpty { "Unknown error" }
                )
                Logger.w("$action failed ${error.responseCode} ${error.message}")
                error
            }
        } catch (c: CancellationException) {
            throw c // передаём дальше, чтобы корректно завершить корутину
        } catch (e: Exception) {
            Logger.e(e, "$action failed")
            PurchaseResult.Error(
                responseCode = 6,
                message = e.message ?: "Unknown error"
            )
        }
    }

    /**
     * Failure is only logged; the caller gets no return value or exception and cannot tell whether
     * the acknowledge worked.
     */
    override suspend fun acknowledge(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val deferred = CompletableDeferred<BillingResult>()
        billingClient.acknowledgePurchase(params) { result -> deferred.complete(result) }
        val outcome = deferred.await()
        if(outcome.responseCode == 0) Logger.d("Acknowledge success")
        else Logger.d("Acknowledge failed ${outcome.responseCode} ${outcome.debugMessage}")
    }

    override val purchaseFlow: Flow<PlayPurchaseResult> get() = purchaseUpdates

    override fun launchPurchase(
        activity: Activity,
        product: PlayProductDto,
        offerToken: String?,
        oldPurchaseToken: String?
    ): Boolean {
        // Only products whose handle carries ProductDetails can be launched; otherwise false is
        // returned and no flow is shown.
        val productDetails = product.handle.details
        if (productDetails == null) {
            Logger.w("launchBillingFlow: no ProductDetails for ${product.id}")
            return false
        }

        // Сборка ProductParam
        val productParamBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productParamBuilder.setProductDetails(productDetails)

        // Если был передан конкретный offerToken, используем его
        offerToken?.let {
            productParamBuilder.setOfferToken(it)
        }

        val productParam = productParamBuilder.build()

        val launchParamsBuilder = BillingFlowParams.newBuilder()

        // Добавляем список (один продукт)
        launchParamsBuilder.setProductDetailsParamsList(listOf(productParam))

        // With an old token, the flow replaces that subscription and charges the full price of the
        // new one; a null token launches a plain purchase.
        oldPurchaseToken?.let {
            launchParamsBuilder.setSubscriptionUpdateParams(
                SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(it)
                    .setSubscriptionReplacementMode(SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                    .build()
            )
        }

        val flowParams = launchParamsBuilder.build()

        // Запускаем billing flow
        billingClient.launchBillingFlow(activity, flowParams)
        // True only means the flow was requested; the outcome arrives later through
        // onPurchasesUpdated and purchaseFlow.
        return true
    }

    /**
     * As with acknowledge, a failed consume is only logged and is not reported to the caller.
     */
    override suspend fun consume(purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val deferred = CompletableDeferred<ConsumeResult>()
        billingClient.consumeAsync(consumeParams) { billingResult, token ->
            deferred.complete(ConsumeResult(billingResult, token))
        }
        val outcome = deferred.await()
        val billingResult = outcome.billingResult
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Logger.d("Consume success")
        } else {
            Logger.w("Consume failed ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.d("onBillingServiceDisconnected")
        connectionState.value = false
        // The retry runs on the application scope after reconnectDelay and calls disconnect(),
        // which reconnects only if the client is still not ready; if that attempt drops again,
        // this callback schedules the next retry.
        appScope.launch {
            delay(reconnectDelay)
            disconnect()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.d("onBillingSetupFinished ${billingResult.responseCode} ${billingResult.debugMessage}")
        // A non-OK setup neither sets the state nor schedules a retry here, so the flow stays
        // false until a later connection attempt succeeds.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            connectionState.value = true
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Logger.d("onPurchasesUpdated ${billingResult.responseCode} ${billingResult.debugMessage}")
        val purchaseDtos = purchases?.map { it.toPlayPurchaseDto() }
        // Example: OK with a null list emits Purchases(empty), USER_CANCELED emits Cancelled, and
        // any other code emits Failed, discarding the purchases even if some were passed.
        val outcome = when (billingResult.responseCode) {
            BillingResponseCode.OK -> PlayPurchaseResult.Purchases(purchaseDtos ?: emptyList())
            BillingResponseCode.USER_CANCELED -> PlayPurchaseResult.Cancelled
            else -> PlayPurchaseResult.Failed
        }
        val deliveryResult = purchaseChannel.trySend(outcome)
        // With unlimited capacity, trySend does not fail for lack of room, so a failure here means
        // the channel was closed; the update is then lost apart from this log.
        if (deliveryResult.isFailure || deliveryResult.isClosed) {
            Logger.w("Failed to deliver purchase update $outcome: ${deliveryResult.exceptionOrNull()}")
        }
    }
}
