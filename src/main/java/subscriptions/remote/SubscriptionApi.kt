package subscriptions.remote

/**
 * Every call suspends and returns Any?, so nothing here fixes the response shape or rules out a
 * null result.
 */
interface SubscriptionApi {
    suspend fun loadPage(page: Int, mode: String, cursor: String?): Any?
    suspend fun saveSubscription(productId: String, source: String, orderId: String?, packageName: String?, isSyncing: Boolean): Any?
    suspend fun fetchOffer(language: String, country: String, nextPage: String?): Any?
    suspend fun updatePrice(entityId: String, controlParam: Double?): Any?
    suspend fun cancelSubscription(recordId: Int, reason: String): Any?
    suspend fun restorePurchase(productId: String, source: String, orderId: String?, packageName: String?, isSyncing: Boolean): Any?
}
