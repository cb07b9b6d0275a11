/*
 * Holds the verification flow's current step (IdentityVerification by default) and a loading flag;
 * toString labels it UiState instead of the class name.
 */
package app.verification

import mvi.UiState
import com.velrato.feature_verification.verification_process.VerificationProcessContract.Step

data class VerificationUiState(
    val step: Step = Step.IdentityVerification,
    val isLoading: Boolean = false,
) : UiState {
    override fun toString(): String = "UiState(step=$step, isLoading=$isLoading)"
}
