/*
 * Reducer that copies a ConfirmUiState with the given email and cooldown seconds and keeps its
 * other fields.
 */
package app.auth.verification

class CooldownUpdater(
    private val seconds: Int,
    private val safeEmail: String
) : (ConfirmUiState) -> ConfirmUiState {

    override fun invoke(state: ConfirmUiState): ConfirmUiState {
        return state.copy(email = safeEmail, cooldownSeconds = seconds)
    }
}
