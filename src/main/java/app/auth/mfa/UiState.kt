package app.auth.mfa

/**
 * UI state with the number's countries and its call and SMS price lines.
 */
data class UiState(
    val fromCountryIso: String = "",
    val fromPhoneNumberFormatted: String = "",
    val toCountryIso: String = "",
    val outgoingCalls: PriceLineUiState = PriceLineUiState(),
    val incomingCalls: PriceLineUiState = PriceLineUiState(),
    val outgoingSms: PriceLineUiState = PriceLineUiState(),
    val incomingSms: PriceLineUiState = PriceLineUiState()
) : mvi.UiState
