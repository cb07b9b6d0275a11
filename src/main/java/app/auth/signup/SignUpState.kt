/*
 * Holds the sign-up form state: the three inputs, one FieldState per input starting at None, and
 * flags for the submit button and for loading.
 */
package app.auth.signup

import com.velrato.feature_auth.presentation.signup.SignUpContract.FieldState
import mvi.UiState

data class SignUpState(
    val name: String = "",
    val email: String = "",
    val password: String = "",
    val nameFieldState: FieldState = FieldState.None,
    val emailFieldState: FieldState = FieldState.None,
    val passwordFieldState: FieldState = FieldState.None,
    val btnEnabled: Boolean = false,
    val isLoading: Boolean = false
) : UiState {
    /**
     * Replaces the generated toString so that it uses a UiState prefix while still listing all
     * eight properties in declaration order.
     */
    override fun toString(): String =
        "UiState(name=$name, email=$email, password=$password, nameFieldState=$nameFieldState" +
            ", emailFieldState=$emailFieldState, passwordFieldState=$passwordFieldState" +
            ", btnEnabled=$btnEnabled, isLoading=$isLoading)"
}
