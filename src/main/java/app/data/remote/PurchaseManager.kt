package app.data.remote

import android.app.Activity
import app.dto.PlayProductDto
import app.dto.PlayPurchaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PurchaseManager {
    /**
     * Map values are nullable, so a key present in the map may still have no product.
     */
    fun getProductsFlow(): StateFlow<Map<String, PlayProductDto?>>
    suspend fun queryProduct(sku: String)
    fun launchPurchase(activity: Activity, product: PlayProductDto, offerToken: String?, oldPurchaseToken: String?): Boolean

    fun getPurchaseFlow(): Flow<PlayPurchaseResult?>
    suspend fun consumePurchase(purchaseToken: String): Unit
    suspend fun restorePurchases(knownSkus: List<String>, force: Boolean): Unit
    fun disconnect()
    suspend fun setAutoRenew(enabled: Boolean)
}
