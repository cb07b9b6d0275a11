/*
 * Steps a state back: the copy takes Step.entries[stepIndex - 1], so stepIndex 1 gives the first
 * entry and 0 throws.
 */
package app.verification

import com.velrato.feature_verification.verification_process.VerificationProcessContract.Step

internal class PreviousStepMapper(
    private val stepIndex: Int
) : Function1<VerificationUiState, VerificationUiState> {
    override fun invoke(state: VerificationUiState) = state.copy(
        step = Step.entries[stepIndex - 1]
    )
}
