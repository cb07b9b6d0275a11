/*
 * Holds the coin purchase screen's display state: preformatted amount and button strings, an
 * optional shortage message, stepper and loading flags, optional bonus progress and coupon input.
 */
package app.purchase2

import app.bonus.progress.BonusProgressUiState
import app.coupon.CouponInputState
import mvi.UiState

data class CoinPurchaseUiState(
    val amountCoins: String = "",
    val amountPrice: String = "",
    val buyButtonText: String = "",
    val shortageText: String? = null,
    val minusEnabled: Boolean = false,
    val plusEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val bonus: BonusProgressUiState? = null,
    val couponInput: CouponInputState = CouponInputState()
) : UiState {
    /**
     * Prints every property under the name UiState rather than the class name.
     */
    override fun toString(): String =
        "UiState(amountCoins=$amountCoins, amountPrice=$amountPrice, buyButtonText=$buyButtonText, " +
            "shortageText=$shortageText, minusEnabled=$minusEnabled, plusEnabled=$plusEnabled, " +
            "isLoading=$isLoading, bonus=$bonus, couponInput=$couponInput)"
}
