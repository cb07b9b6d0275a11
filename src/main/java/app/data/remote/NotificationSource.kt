package app.data.remote

/** Sends a Play purchase to the backend (implemented by PurchaseRemoteDataSourceImpl); returns the new coin balance. */
interface NotificationSource {
    suspend fun sendPurchase(productId: String, purchaseToken: String, isSubscription: Boolean): Double
}
