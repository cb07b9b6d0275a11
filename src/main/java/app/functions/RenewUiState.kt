/*
 * Immutable display state for the renewal screen; its defaults describe the first frame, with
 * options loading, empty texts, the button disabled and the option cards enabled.
 */
package app.functions

import mvi.UiState

import app.discount.model.DiscountsUiState
import app.discount3.OptionCard

data class RenewUiState(
    val countryCode: String = "",
    val phoneFormatted: String = "",
    val activeUntilText: String = "",

    val cards: List<OptionCard> = emptyList(),
    val isOptionsLoading: Boolean = true,
    val loadError: Boolean = false,

    val balanceText: String = "",
    val balanceHintText: String = "",
    val isShort: Boolean = false,
    val topUpHintText: String? = null,

    val discounts: DiscountsUiState = DiscountsUiState(),
    val isDiscountsExpanded: Boolean = false,
    val discountsTotalText: String? = null,

    val buttonText: String = "",
    val isButtonEnabled: Boolean = false,
    val isRenewing: Boolean = false,

    val areCardsEnabled: Boolean = true
) : UiState {

    /**
     * Prints every property under the name UiState rather than RenewUiState; unlike the generated
     * data class version, this list must be edited by hand whenever a property is added or
     * removed.
     */
    override fun toString(): String =
        "UiState(countryCode=$countryCode, phoneFormatted=$phoneFormatted, activeUntilText=$activeUntilText, " +
            "cards=$cards, isOptionsLoading=$isOptionsLoading, loadError=$loadError, balanceText=$balanceText, " +
            "balanceHintText=$balanceHintText, isShort=$isShort, topUpHintText=$topUpHintText, " +
            "discounts=$discounts, isDiscountsExpanded=$isDiscountsExpanded, " +
            "discountsTotalText=$discountsTotalText, buttonText=$buttonText, isButtonEnabled=$isButtonEnabled, " +
            "isRenewing=$isRenewing, areCardsEnabled=$areCardsEnabled)"
}
