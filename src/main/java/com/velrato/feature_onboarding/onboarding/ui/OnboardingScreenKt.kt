/*
 * Connects the onboarding view model to OnboardingContent by collecting its state and routing each
 * UI action to handleAction.
 */
@file:JvmName("OnboardingScreenKt")

package com.velrato.feature_onboarding.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.feature_onboarding.onboarding.OnboardingViewModel

@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    modifier: Modifier,
) {
    // Collection runs only while the lifecycle is at least STARTED, and every new state recomposes
    // the content.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    OnboardingContent(
        uiState = uiState,
        onAction = viewModel::handleAction,
        modifier = modifier,
    )
}
