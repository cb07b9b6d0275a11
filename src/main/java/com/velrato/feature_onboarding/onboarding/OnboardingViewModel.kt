/*
 * Hilt-injected ViewModel that only exposes its navigator, analytics manager and onboarding-status
 * use case to the screen. It holds no state or logic of its own.
 */
package com.velrato.feature_onboarding.onboarding

import androidx.lifecycle.ViewModel
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val navigator: OnboardingNavigator,
    val analyticsManager: AnalyticsManager,
    val setOnboardingStatusUseCase: SetOnboardingStatusUseCase,
): ViewModel()
