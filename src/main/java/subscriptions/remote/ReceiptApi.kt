package subscriptions.remote

interface ReceiptApi {
    /**
     * Suspending lookup by store name; the result is untyped and may be null.
     */
    suspend fun fetchReceipt(storeName: String): Any?
}
