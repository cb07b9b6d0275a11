package app.dialogs


/**
 * Стан UI для SecondPhoneNumberInfoViewModel.
 * Містить всі дані, необхідні для відображення інформації про платформу, номер та ціни.
 */
data class UiState(
        val isLoading: Boolean = false,
        val platformIconRes: Int? = null,
        val platformName: String = "",
        val fromCountryCode: String = "",
        val phoneNumberDisplay: String = "",
        val totalPriceText: String = "",
        val includedSmsText: String? = null,
        val includedSmsSubtitle: String? = null,
        val incomingSmsCaption: String? = null,
        val smsUnavailable: Boolean = false,
        val isOptimalForLabelVisible: Boolean = false,
        val toCountryCode: String = "",
        val isLoadingPrices: Boolean = false,
        val outgoingCalls: PriceLineUiState = PriceLineUiState(),
        val incomingCalls: PriceLineUiState = PriceLineUiState(),
        val outgoingSms: PriceLineUiState = PriceLineUiState(),
        val incomingSms: PriceLineUiState = PriceLineUiState()
) : mvi.UiState
