/*
 * Immutable state for the dial screen, replaced through copy by the update lambdas in this
 * package. The defaults give an empty number, no flag or contact, and a dash as price, and
 * toString labels the object UiState.
 */
package app.phonedial

import mvi.UiState

data class CallUiState(
  val displayNumber: String = "",
  val hasNumber: Boolean = false,
  val flagRes: Int? = null,
  val contactName: String? = null,
  val isCallsUnavailable: Boolean = false,
  val pricePerMin: String = "-"
) : UiState {
  override fun toString(): String =
    "UiState(displayNumber=$displayNumber, hasNumber=$hasNumber, flagRes=$flagRes, contactName=$contactName, " +
      "isCallsUnavailable=$isCallsUnavailable, pricePerMin=$pricePerMin)"
}
