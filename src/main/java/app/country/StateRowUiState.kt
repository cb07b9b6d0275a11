/*
 * One state row: the id passed on click, the shown name and the phone code.
 */
package app.country

internal data class StateRowUiState(
    val id: String,
    val stateName: String,
    val phoneCode: String,
)
