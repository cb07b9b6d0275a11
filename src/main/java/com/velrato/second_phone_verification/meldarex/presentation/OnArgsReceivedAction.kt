/*
 * Invoking this runs the view model's loadRequirement for the verification number it was built
 * with.
 */
package com.velrato.second_phone_verification.meldarex.presentation

import com.velrato.core.domain.entry.VerificationNumber

internal class OnArgsReceivedAction(
    private val viewModel: MeldarexVerificationViewModel,
    private val verificationNumber: VerificationNumber
) {
    suspend operator fun invoke() {
        viewModel.loadRequirement(verificationNumber)
    }
}
