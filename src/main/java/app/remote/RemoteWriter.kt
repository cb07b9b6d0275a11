package app.remote

/**
 * clear is the only non-suspending member; every call returns an untyped result.
 */
interface RemoteWriter {
    fun clear()

    suspend fun submitPurchase(selected: String, balance: String, subscription: String): Any?

    suspend fun redeemCoupon(code: String): Any?

    suspend fun refresh(): Any?

    suspend fun loadBalance(): Any?

    suspend fun updateStatus(userId: String, status: String): Any?
}
