/*
 * Copies a sign-in state with btnEnabled set to the flag given at construction.
 */
package app.signin

class FlagStateCopier(val flag: Boolean) : (SignInUiState) -> SignInUiState {
    override fun invoke(state: SignInUiState): SignInUiState = state.copy(btnEnabled = flag)
}
