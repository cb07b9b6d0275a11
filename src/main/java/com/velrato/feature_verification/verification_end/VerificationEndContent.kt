/*
 * The end screen's content as the fragment shows it: the screen with the fragment's own view model
 * (the one its viewModels() delegate holds, taken from the composition's view-model store owner).
 */
package com.velrato.feature_verification.verification_end

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velrato.feature_verification.verification_end.ui.VerificationEndScreen

@Composable
fun VerificationEndContent() {
    val viewModel: VerificationEndViewModel = viewModel()
    VerificationEndScreen(viewModel, Modifier)
}
