package app.country.ui

import android.content.Context
import com.velrato.lib_android_base.isAccessAvailable
import app.nav.result.RouteNavigator
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.NotificationsRoute

/**
 * Helper class for onboarding navigation.
 */
class OnboardingNavigationHelper(
    private val appContext: Context,
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo
) {
    /**
     * Checks if the OnStart access screen source is active
     */
    fun shouldShowAccessOnStart(): Boolean {
        // The remote config is read again on every call, so a changed value applies on the next
        // check.
        val isOnboardingConfig = esimRemoteConfigRepo.onboardingConfig()
            .config.accessScreens == EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.OnStart
        // Even with OnStart configured, the screen is not shown unless isAccessAvailable (Android 13+ and the
        // notification permission not granted yet) also passes.
        return isOnboardingConfig && appContext.isAccessAvailable()
    }

    /**
     * Navigates after onboarding completion based on remote config.
     * If AfterPaywall is the access screen source, navigates to notification permission.
     * Otherwise, navigates to MainTabs with the specified tab.
     */
    fun navigateAfterOnboarding(
        navigator: RouteNavigator,
        tab: MainTab
    ) {
        // Compares against AfterPaywall, so this and the OnStart check never both match the same
        // config.
        val isOnboardingConfig = esimRemoteConfigRepo.onboardingConfig()
            .config.accessScreens == EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.AfterPaywall
        val shouldShowAccessOnPaywall = isOnboardingConfig && appContext.isAccessAvailable()

        // When the locale check fails, the AfterPaywall setting is ignored and the user goes
        // straight to the main tabs.
        if (shouldShowAccessOnPaywall) {
            // Pushed without NewRoot, so the stack beneath is kept.
            navigator.navigate(NotificationsRoute.NotificationPermission())
        } else {
            // NewRoot clears the back stack, so back cannot return into onboarding.
            navigator.navigate(MainTabsRoute(tab), NavMode.NewRoot)
        }
    }
}
