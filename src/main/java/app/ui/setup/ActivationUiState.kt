/*
 * Immutable UI state holding an SM-DP address, activation code and APN, each starting as an empty
 * string.
 */
package app.ui.setup

import mvi.UiState

data class ActivationUiState(
    val smDpAddress: String = "",
    val activationCode: String = "",
    val apn: String = ""
) : UiState {
    // String form is labelled "UiState"
    override fun toString(): String =
        "UiState(smDpAddress=$smDpAddress, activationCode=$activationCode, apn=$apn)"
}
