/*
 * Wraps a billing client behind suspend calls. Connection state is a boolean StateFlow, and
 * queries return Result2 rather than raw lists. A purchase is started with launchPurchase, and
 * PlayPurchaseResult values are collected from purchaseFlow.
 */
package app.data.remote

import android.app.Activity
import app.dto.PlayProductDto
import app.dto.PlayPurchaseDto
import app.dto.PlayPurchaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PurchaseManager {
    /**
     * True once the billing client is connected, false again after a disconnect.
     */
    val productsFlow: StateFlow<Boolean>

    fun disconnect()

    /**
     * The flag chooses subscriptions or one-time purchases, and a failure can come back as
     * Result2.Error.
     */
    suspend fun queryPurchases(isSubs: Boolean): Result2<List<PlayPurchaseDto>>

    suspend fun queryProducts(products: List<String>, isSub: Boolean): Result2<List<PlayProductDto>>

    suspend fun acknowledge(purchaseToken: String)

    val purchaseFlow: Flow<PlayPurchaseResult>

    fun launchPurchase(activity: Activity, product: PlayProductDto, offerToken: String?, oldPurchaseToken: String?): Boolean

    suspend fun consume(purchaseToken: String)
}
