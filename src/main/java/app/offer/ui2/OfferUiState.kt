/*
 * Screen state for UiState; the default is not loading, with no offers, empty search text, the
 * SelectCountry tab, and isAbActive false.
 */
package app.offer.ui2

import mvi.UiState
import app.offer.compose.PhoneNumberOfferUiState
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab

data class OfferUiState(
    val isLoading: Boolean = false,
    val offers: List<PhoneNumberOfferUiState> = emptyList(),
    val searchText: String = "",
    val selectedTab: AvailableNumbersOfferTab = AvailableNumbersOfferTab.SelectCountry,
    val isAbActive: Boolean = false,
) : UiState
