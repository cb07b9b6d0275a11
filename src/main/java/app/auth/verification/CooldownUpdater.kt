package app.auth.verification

class CooldownUpdater(
    private val seconds: Int,
    private val safeEmail: String
) : (UiState) -> UiState {

    /**
     * This also overwrites the email, so the state always carries safeEmail.
     */
    override fun invoke(state: UiState): UiState {
        return state.copy(email = safeEmail, cooldownSeconds = seconds)
    }
}
