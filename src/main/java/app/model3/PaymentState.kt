package app.model3

sealed interface PaymentState : Model {
    data object Idle : PaymentState
    data object Loading : PaymentState
    data object UserCancelled : PaymentState

    data class Success(
        val newBalance: Double,
        val isSub: Boolean,
    ) : PaymentState

    /**
     * Like Success, records isSub; orderId is nullable, so may be absent.
     */
    data class ErrorState(
        val error: SyncStatus,
        val isSub: Boolean,
        val orderId: String?,
    ) : PaymentState
}
