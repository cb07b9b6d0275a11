/*
 * Hilt-injected view model of the end screen: it leads home from the bottom bar; it holds no state
 * of its own.
 */
package com.velrato.feature_verification.verification_end

import androidx.lifecycle.ViewModel
import com.velrato.feature_analytics.domain.AnalyticsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Both dependencies are public vals, so the screen calls navigation and analytics directly through
 * this view model.
 */
@HiltViewModel
class VerificationEndViewModel @Inject constructor(
    val navigator: VerificationEndNavigator,
    val analyticsManager: AnalyticsManager,
): ViewModel() {

    fun handleAction(action: VerificationEndContract.Actions) {
        when (action) {
            // The code names no analytics event for this screen, so its being shown logs nothing.
            VerificationEndContract.Actions.OnScreenShown -> Unit
            VerificationEndContract.Actions.OnContinueClick -> navigator.navigateToHome()
        }
    }
}
