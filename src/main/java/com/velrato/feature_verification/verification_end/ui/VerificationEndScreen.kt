/*
 * Shows the onboarding bottom bar for the end of verification, with every bar action routed to the
 * view model, and reports the screen as shown.
 */
package com.velrato.feature_verification.verification_end.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.velrato.feature_verification.verification_end.VerificationEndContract
import com.velrato.feature_verification.verification_end.VerificationEndViewModel
import onboarding.ui.OnboardingBottomBar

@Composable
fun VerificationEndScreen(
    viewModel: VerificationEndViewModel,
    modifier: Modifier?
) {
    // Keyed on Unit, so OnScreenShown is sent once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(VerificationEndContract.Actions.OnScreenShown)
    }

    OnboardingBottomBar(
        modifier = modifier,
        onAction = viewModel::handleAction
    )
}
