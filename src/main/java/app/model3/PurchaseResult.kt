/*
 * Models a purchase outcome as success, no purchases, or an error with an optional message.
 */
package app.model3

sealed interface PurchaseResult: Model {
    data object PurchaseSuccess: PurchaseResult {
        /**
         * Prints as "Success" rather than the object's default name.
         */
        override fun toString(): String = "Success"
    }

    data object NoPurchases: PurchaseResult

    data class PurchaseError(
        val message: String?
    ): PurchaseResult {
        override fun toString(): String = "Error(message=$message)"
    }
}
