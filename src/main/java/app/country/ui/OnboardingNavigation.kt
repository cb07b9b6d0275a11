package app.country.ui

import com.velrato.core.navigation.AdaptiveOnboardingRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.OnboardingRoute
import app.nav.result.RouteNavigator

/**
 * Navigates to the adaptive or the regular onboarding screen as the new root.
 */
fun RouteNavigator.navigateToOnboarding(adaptive: Boolean) {
    // Both variants replace the whole back stack as the new root.
    navigate(
        if (adaptive) AdaptiveOnboardingRoute.AdaptiveOnboarding()
        else OnboardingRoute.Onboarding(),
        NavMode.NewRoot
    )
}
