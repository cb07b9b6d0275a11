/*
 * Declares the billing contract for launching, acknowledging, restoring and querying purchases,
 * where outcomes arrive through purchaseUpdates and restoreResults instead of return values.
 */
package com.velrato.rep_billing.domain

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface BillingManager {
    /**
     * The element type is nullable, so collectors must handle null besides the BillingState cases.
     */
    val purchaseUpdates: SharedFlow<BillingState?>
    val restoreResults: Flow<RestoreResult>

    sealed class RestoreResult {
        object NoPurchases : RestoreResult()
        data class Success(val purchases: List<Purchase>) : RestoreResult()
        data class Error(val message: String?) : RestoreResult()
    }

    sealed class BillingState {
        data object Idle : BillingState()
        /**
         * canRetry tells the caller whether offering another attempt makes sense.
         */
        class Error(val msg: String, val details: String?, val canRetry: Boolean) :
            BillingState()
        class Success(val price: Double, val isActive: Boolean) : BillingState()
        data object Loading : BillingState()
    }
    fun endConnection()
    fun launchPurchaseFlow(
        activity: FragmentActivity,
        productDetails: ProductDetails
    )

    fun acknowledgePurchases(ids: ArrayList<String>)
    fun restorePurchases()
    suspend fun queryProductDetails(productIds: List<String>, isSub: Boolean): List<ProductDetails>
}
