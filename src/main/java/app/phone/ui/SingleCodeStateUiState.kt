/*
 * Holds one state's names paired with a single phone prefix.
 */
package app.phone.ui

data class SingleCodeStateUiState(
    val stateName: String,
    val stateShortName: String,
    val phoneCode: Long,
    val phoneCodeFull: String,
)
