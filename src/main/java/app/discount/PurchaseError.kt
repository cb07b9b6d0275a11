/*
 * Defines the closed set of renewal purchase failures carried by RenewalResult.Error; being
 * sealed, a when over PurchaseError covers every case without an else branch.
 */
package app.discount

import app.model3.Model

/** Ошибки покупки продления. */
sealed interface PurchaseError : Model {
    data object PriceChanged : PurchaseError

    data object PaidUntilChanged : PurchaseError

    data object InProgress : PurchaseError

    data object NotEnoughCoins : PurchaseError

    data class CouponRejected(val reason: String?) : PurchaseError

    /**
     * Both fields are nullable, so readers must allow for a missing reason or message.
     */
    data class Unavailable(val reason: String?, val message: String?) : PurchaseError

    /** Любая другая ошибка. */
    data class Failed(val message: String?) : PurchaseError

    /** Сетевая недоступность. */
    data object Network : PurchaseError
}
