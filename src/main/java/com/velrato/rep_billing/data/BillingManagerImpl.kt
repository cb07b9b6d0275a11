/*
 * Connects to Google Play Billing, launches purchases, and forwards every completed purchase to
 * the backend before acknowledging or consuming it. Play callbacks (onPurchasesUpdated,
 * onQueryPurchasesResponse) both feed processPurchases, which sends each purchase to the server
 * through sendPurchaseToServer and reports Loading, Success or Error on purchaseUpdates.
 * Restoring purchases shares mutable state (restoreInProgress, restoredPurchases, restoreErrors,
 * restoreResponseCount) between restorePurchases, the query callback and a timeout job. The
 * outcome is emitted once on restoreResults. acknowledgePurchases must supply product ids before
 * purchases can be told apart as subscriptions or one-time packs.
 */
package com.velrato.rep_billing.data

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SpBalanceAndroidBody
import com.velrato.core_network.domain.ServerLogger
import com.velrato.rep_billing.R
import com.velrato.rep_billing.domain.BillingManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class BillingManagerImpl(
    private val context: Context,
    private val esimApiService: EsimApiService,
    private val appCoroutineScope: CoroutineScope
) : BillingManager,
    BillingClientStateListener,
    PurchasesUpdatedListener,
    PurchasesResponseListener {

    /**
     * Has no replay, so updates emitted while nothing collects are dropped, and emit suspends the
     * sending coroutine until current collectors take the value.
     */
    override val purchaseUpdates = MutableSharedFlow<BillingManager.BillingState>()

    /**
     * Token of the most recent relevant purchase seen by processPurchases; launchPurchaseFlow
     * passes it as the old token when a subscription is replaced.
     */
    private var currentSubPurchaseToken: String? = null

    private val restoreResultFlow = MutableSharedFlow<BillingManager.RestoreResult>()

    override val restoreResults: Flow<BillingManager.RestoreResult> = restoreResultFlow.asSharedFlow()

    /**
     * Counts query callbacks since the last reset; a restore is complete once both the SUBS and
     * INAPP queries have answered.
     */
    private var restoreResponseCount = 0
    /**
     * Timeout job started by restorePurchases; it is cancelled when both query responses arrive
     * first.
     */
    private var restoreJob: Job? = null

    /**
     * Suspends until Play reports the acknowledge result; the Boolean it resumes with is
     * discarded, so callers only wait for completion. A null token throws IllegalArgumentException
     * before any request is made.
     */
    private suspend fun acknowledgePurchase(token: String?) {
        suspendCoroutine<Boolean> { continuation ->
            val acknowledgeParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token ?: throw IllegalArgumentException("Purchase token must be set")).build()
            billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
                Timber.d("Acknowledge ended. ${billingResult.responseCode} ${billingResult.debugMessage}")
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Timber.d("Acknowledge ended. ${billingResult.responseCode} ${billingResult.debugMessage}")
                    continuation.resume(true)
                } else {
                    continuation.resume(false)
                    Timber.d("Acknowledge failed ${billingResult.responseCode} ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * A purchase counts as relevant when its first product id is in productIds or contains
     * "esimplus.pack". Relevant purchases take the acknowledge path, all others the consume path.
     * A purchase with no products is never matched by the second test, because it is compared as
     * "".
     */
    private fun isRelevantPurchase(purchase: Purchase) =
        productIds.contains(purchase.products.firstOrNull()) || (purchase.products.firstOrNull() ?: "").contains("esimplus.pack")

    /**
     * Like acknowledgePurchase, but consumes the purchase so a one-time product can be bought
     * again; it resumes on success and on failure alike, so the caller never hangs.
     */
    private suspend fun consumePurchase(token: String?) {
        suspendCoroutine<Boolean> { continuation ->
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(token ?: throw IllegalArgumentException("Purchase token must be set"))
                .build()
            billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Timber.d("Consume ended. ${billingResult.responseCode} ${billingResult.debugMessage}")

                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        continuation.resume(true)
                        Timber.d("Consume success ${billingResult.responseCode} ${billingResult.debugMessage}")
                    } else {
                        continuation.resume(false)
                        Timber.d("Consume failed ${billingResult.responseCode} ${billingResult.debugMessage}")
                    }
                } else {
                    continuation.resume(false)
                    Timber.e("Failed to consume purchase $billingResult")
                }
            }
        }
    }

    override fun launchPurchaseFlow(activity: FragmentActivity, productDetails: ProductDetails) {
        // Subscriptions need an offer token, and the first offer is always used; one-time products
        // take none.
        val offerToken = if (productDetails.productType == BillingClient.ProductType.SUBS) {
            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        } else {
            null
        }

        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails).apply {
                offerToken?.let { setOfferToken(it) }
            }.build()

        // When a relevant purchase is already known and a subscription is bought, the flow
        // replaces the old one with CHARGE_FULL_PRICE instead of adding a second subscription.
        val oldPurchaseToken = currentSubPurchaseToken
        val purchaseParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(params)).apply {
                if (oldPurchaseToken != null && productDetails.productType == BillingClient.ProductType.SUBS) {
                    val paramsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                    setSubscriptionUpdateParams(paramsBuilder.build())
                }
            }
            .build()

        // Launch the billing flow
        billingClient.launchBillingFlow(activity, purchaseParams)
    }

    private var lastQueryTime: Long = 0
    /**
     * Calls connectBilling, which only starts a connection when the client is not ready.
     */
    override fun endConnection() {
        connectBilling()
    }

    /**
     * Resets all restore state before starting, so results from an earlier restore cannot leak in.
     */
    override fun restorePurchases() {
        restoreInProgress = true
        restoredPurchases.clear()
        restoreErrors.clear()
        restoreResponseCount = 0
        restoreJob?.cancel()

        // When not connected, the connection is started and queryAllPurchases runs from
        // onBillingSetupFinished. No timeout job exists in that case, so the result is reported
        // only once both query responses arrive.
        if (!billingClient.isReady){
            connectBilling()
            return
        }

        // Fallback: after 3 s the result is emitted with whatever has been collected. If a query
        // ran under 2 s earlier, queryAllPurchases sends nothing and this timer alone reports,
        // typically NoPurchases.
        restoreJob = appCoroutineScope.launch {
            delay(3000)
            appCoroutineScope.launch { emitRestoreResult() }
        }
        queryAllPurchases()
    }

    /**
     * Stores the ids that isRelevantPurchase matches against. Queries run immediately only when
     * connected; otherwise onBillingSetupFinished will run them later.
     */
    override fun acknowledgePurchases(ids: ArrayList<String>) {
        this.productIds = ids
        if (billingClient.isReady)
            queryAllPurchases()
    }

    private fun connectBilling() {
        if (!billingClient.isReady) {
            Timber.d("Connect to billing")
            billingClient.startConnection(this)
        }
    }

    private var restoreInProgress = false
    private val restoredPurchases = mutableListOf<Purchase>()
    private val restoreErrors = mutableListOf<String>()

    private var productIds: List<String> = emptyList<String>()

    /**
     * The client reports new purchases to this class through onPurchasesUpdated; pending one-time
     * purchases are allowed and are skipped later until their state becomes PURCHASED.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .build()

    /**
     * Handles purchases from both live updates and queries. Pending purchases only update
     * currentSubPurchaseToken, and only when relevant. Relevant purchases go to the server once,
     * while unacknowledged. Other PURCHASED items are sent whenever they appear, because consuming
     * removes them from later queries.
     */
    private fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            val state = purchase.purchaseState
            val token = purchase.purchaseToken
            val products = purchase.products
            Timber.d("Purchase, state: $state token: $token products: ${products.joinToString(",")}")

            if (isRelevantPurchase(purchase)) {
                Timber.d("_currentSubPurchaseToken set to ${purchase.purchaseToken}")
                currentSubPurchaseToken = purchase.purchaseToken
            }

            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Check if the purchase has not been acknowledged
                if (isRelevantPurchase(purchase) && !purchase.isAcknowledged) {
                    // Send the purchase token to your server for processing
                    val productId = purchase.products[0]
                    sendPurchaseToServer(
                        productId,
                        purchase.purchaseToken,
                        purchase.orderId,
                        true
                    ) // Acknowledge inside after server received it
                } else if (!isRelevantPurchase(purchase)) {
                    // Send the purchase token to your server for processing
                    val productId = purchase.products[0]
                    sendPurchaseToServer(
                        productId,
                        purchase.purchaseToken,
                        purchase.orderId,
                        false
                    ) // Consume inside after server received it
                }
            }
        }
    }

    private fun queryAllPurchases() {
        // Throttles to one query pair per 2 s. For example, calls at t=0 and t=1500 ms send one
        // pair, while a call at t=2500 ms sends another.
        if (System.currentTimeMillis() - lastQueryTime < 2000)
            return

        lastQueryTime = System.currentTimeMillis()

        Timber.d("queryAllPurchases")
        appCoroutineScope.launch {
            val paramsSub = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            // Both queries answer through onQueryPurchasesResponse, which counts the two responses
            // to detect when a restore is complete.
            billingClient.queryPurchasesAsync(paramsSub, this@BillingManagerImpl)

            val paramsInapp = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            billingClient.queryPurchasesAsync(paramsInapp, this@BillingManagerImpl)
        }
    }

    /**
     * The isSub flag chooses which body field carries productId and whether the token is
     * acknowledged or consumed afterwards. Acknowledging or consuming happens only after the
     * server accepts the purchase, so a failed upload leaves the purchase open for the next query.
     */
    private fun sendPurchaseToServer(productId: String, purchaseToken: String, orderId: String?, isSub: Boolean) {
        Timber.d("Sending purchase to server, purchase: $productId token: $purchaseToken")

        // Launch a coroutine in the external scope (appCoroutineScope)
        appCoroutineScope.launch {
            purchaseUpdates.emit(BillingManager.BillingState.Loading) // Emit Loading from external scope
            try {
                // Use Retrofit to send the purchase token to your server
                val response = esimApiService.buyInAppOrSub(
                    SpBalanceAndroidBody(
                        purchaseToken,
                        if (isSub) productId else null,
                        if (!isSub) productId else null,
                        null,
                        1
                    )
                )
                // A response without data is treated as a failure, and its message becomes the
                // exception text for the server log.
                val success = response.data ?: throw Exception(response.message ?: "")

                // Acknowledge only after successfully sent to the server
                if (isSub)
                    // The outcome of acknowledging or consuming does not change what is emitted
                    // next.
                    acknowledgePurchase(purchaseToken)
                else consumePurchase(purchaseToken)

                // Process successful response
                purchaseUpdates.emit(
                    BillingManager.BillingState.Success(
                        success.balance,
                        isSub
                    )
                ) // Emit Success from external scope
                ServerLogger.logEventWithParams("send_purchase_to_server", mapOf("purchase_token" to purchaseToken, "is_sub" to isSub.toString(), "product_id" to productId, "status" to "success"))
            } catch (exception: Exception) {
                Timber.e(exception)

                // Maps the failure to user-facing text. For example, an HTTP 500 gives the
                // server_error string followed by " Code: 500", and any other exception gives
                // "Error".
                val text : String = when (exception){
                    is IOException -> context.getString(R.string.error_network)
                    is HttpException-> context.getString(R.string.server_error) + " " + "Code: ${exception.code()}"
                    else -> "Error"
                }

                // The logged error prefers the exception's own message over the user-facing text.
                val params = mapOf("purchase_token" to purchaseToken, "is_sub" to isSub.toString(), "product_id" to productId, "status" to "error", "error" to (exception.message ?: text))
                ServerLogger.logEventWithParams("send_purchase_to_server", params)

                purchaseUpdates.emit(
                    BillingManager.BillingState.Error(
                        text,
                        orderId,
                        isSub
                    )
                ) // Emit Error from external scope
            }
        }
    }

    // Helper method to emit restore results
    private suspend fun emitRestoreResult() {
        // Precedence is purchases, then errors, then nothing. For example, SUBS returning one
        // purchase while INAPP fails still yields Success.
        val result = when {
            restoredPurchases.isNotEmpty() ->
                BillingManager.RestoreResult.Success(restoredPurchases)
            restoreErrors.isNotEmpty() ->
                BillingManager.RestoreResult.Error(restoreErrors.joinToString("\n"))
            else ->
                BillingManager.RestoreResult.NoPurchases
        }

        // Query responses that do not belong to a restore, such as those triggered by
        // acknowledgePurchases or reconnects, also reach this method; they reset the counters but
        // emit nothing.
        if (restoreInProgress)
            restoreResultFlow.emit(result)

        restoreInProgress = false
        restoredPurchases.clear()
        restoreErrors.clear()
        restoreResponseCount = 0
    }

    /**
     * Reconnects after 1 s; connectBilling skips the attempt if the client is ready again by then.
     */
    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
        appCoroutineScope.launch {
            delay(1000)
            connectBilling()
        }
    }

    /**
     * Each successful connection queries existing purchases, so purchases completed while
     * disconnected are still sent to the server.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryAllPurchases()
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Timber.d("onPurchasesUpdated ${billingResult.responseCode} ${billingResult.debugMessage}")
        // A null list arrives with errors or cancellations; only the result code is logged for
        // these.
        if (purchases == null)
            return

        processPurchases(purchases)
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        Timber.d("onQueryPurchasesResponse ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Purchases are processed even during a restore, so restoring also sends any unhandled
        // purchases to the server.
        processPurchases(purchases)

        // Store the purchases
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            restoredPurchases.addAll(purchases)
        } else {
            // Each failed product type adds one line to the joined error message.
            restoreErrors.add(billingResult.debugMessage ?: "Unknown error")
        }

        restoreResponseCount++
        // If both have responded
        if (restoreResponseCount >= 2) {
            restoreJob?.cancel() // Cancel timeout job
            appCoroutineScope.launch {
                // Report results
                emitRestoreResult()
            }
        }
    }

    /**
     * Every id is queried with the same product type, so subscriptions and one-time products need
     * separate calls.
     */
    override suspend fun queryProductDetails(productIds: List<String>, isSub: Boolean): List<ProductDetails> {
        val productDetails = ArrayList<QueryProductDetailsParams.Product>()
        productIds.forEach { productId ->
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(if (isSub) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .build()
            productDetails.add(product)
        }

        // Build the query
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productDetails)

        // Uses the suspending queryProductDetails extension, run on the IO dispatcher.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryProductDetailsParams.build())
        }

        Timber.d(productDetailsResult.toString())
        // A missing list is returned as empty, so callers never handle null.
        return productDetailsResult.productDetailsList ?: emptyList()
    }
}
