/*
 * Immutable address-screen state holding five text fields plus contact, continue and loading
 * flags, all empty or false by default.
 */
package app.verification.ui

import mvi.UiState

data class AddressUiState(
    val customerName: String = "",
    val address: String = "",
    val city: String = "",
    val region: String = "",
    val postalCode: String = "",
    val showMayContact: Boolean = false,
    val mayContact: Boolean = false,
    val isContinueEnabled: Boolean = false,
    val isLoading: Boolean = false
) : UiState {
    /**
     * Prints the label UiState instead of the data class's own name.
     */
    override fun toString(): String =
        "UiState(customerName=$customerName, address=$address, city=$city, region=$region, postalCode=$postalCode, " +
            "showMayContact=$showMayContact, mayContact=$mayContact, isContinueEnabled=$isContinueEnabled, isLoading=$isLoading)"
}
