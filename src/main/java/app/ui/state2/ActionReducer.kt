/*
 * Builds a reducer that replaces only the state's code and keeps isConfirmStep as it was.
 */
package app.ui.state2

fun ActionReducer(code: String): (UiState) -> UiState = { prev ->
    prev.copy(code = code)
}
