/*
 * Hilt-injected view model that only holds the end screen's navigator and analytics manager, with
 * no logic or state of its own.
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

}
