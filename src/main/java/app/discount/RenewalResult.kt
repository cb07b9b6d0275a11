package app.discount

import app.model3.Model

/**
 * Результат операции.
 * `Success` несёт payload, `Error` — типизированную [PurchaseError].
 */
sealed interface RenewalResult<out T> : Model {
    data class Success<T>(val value: T) : RenewalResult<T>
    /**
     * Error is RenewalResult<Nothing>, so covariant T lets it serve as any RenewalResult<T>.
     */
    data class Error(val error: PurchaseError) : RenewalResult<Nothing>
}
