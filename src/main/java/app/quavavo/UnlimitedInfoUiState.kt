/*
 * Holds the three preformatted strings shown in the unlimited-plan info sheet; each defaults to
 * empty.
 */
package app.quavavo

data class UnlimitedInfoUiState(
    val highSpeedLimit: String = "",
    val throttledMbps: String = "",
    val activationText: String = "",
)
