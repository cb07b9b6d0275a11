/*
 * Holds onboarding screen state, starting from a default UiState, and logs one analytics event
 * whenever an instance is created.
 */
package app.onboarding

import app.nav.result.RouteNavigator
import app.ui3.BaseViewModel
import app.user.PreferenceSyncUseCase
import com.velrato.core.analytics.AnalyticsManager

class FirstChoiceViewModel(
    val analyticsManager: AnalyticsManager,
    val setOnboardingStatusUseCase: PreferenceSyncUseCase,
    val navigator: RouteNavigator
) : BaseViewModel<UiState, OnboardingEvent, Any>(UiState()) {

    init {
        analyticsManager.logEvent("onboarding_options_show")
    }
}
