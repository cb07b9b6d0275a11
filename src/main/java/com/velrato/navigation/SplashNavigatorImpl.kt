/*
 * Decides where the app goes after the splash screen: home, onboarding, a purchase success screen,
 * or one of three onboarding variants chosen from A/B test flags. navigateToMain first reduces the
 * helper's flags to a single OnboardingDestination and then maps that value to a fragment id, so
 * adding a variant means extending both steps. Nothing happens until setNavController supplies a
 * controller.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature.adaptive_onboarding.domain.OnboardingAbTestNavigationHelper
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs
import com.velrato.feature_splash.presentation.SplashNavigator
import com.velrato.feature_unauthorized_purchase.data.PurchaseType
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseFragmentArgs
import com.velrato.rep_user.domain.TempUserRepository

class SplashNavigatorImpl(private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl)
    : SplashNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToHome() {
        navController?.navigate(R.id.secondPhoneMainFragment, SecondPhoneMainFragmentArgs(false).toBundle())
    }

    /* Onboarding destination:
       1. NotificationPermission
       2. Adaptive
       3. Legacy otherwise
     */
    override fun navigateToMain() {
        // The checks run in order: if the notification-permission flag and the adaptive flag are
        // both true, NotificationPermission wins and the adaptive flag is never checked.
        val destination = if (onboardingAbTestNavigationHelper.shouldShowNotificationPermission()) {
            OnboardingAbTestNavigationHelper.OnboardingDestination.NotificationPermission
        } else if (onboardingAbTestNavigationHelper.isAdaptiveOnboardingEnabled()) {
            OnboardingAbTestNavigationHelper.OnboardingDestination.Adaptive
        } else {
            OnboardingAbTestNavigationHelper.OnboardingDestination.Legacy
        }
        // Each destination maps to one fragment. Legacy goes to onboardingTextsFragment, not to
        // the onboardingFragment used by navigateToOnboarding.
        when (destination) {
            is OnboardingAbTestNavigationHelper.OnboardingDestination.NotificationPermission ->
                navController?.navigate(R.id.notifPermissionFragment, null)

            is OnboardingAbTestNavigationHelper.OnboardingDestination.Adaptive ->
                navController?.navigate(R.id.adaptiveOnboardingFragment, null)

            is OnboardingAbTestNavigationHelper.OnboardingDestination.Legacy ->
                navController?.navigate(R.id.onboardingTextsFragment, null)
        }
    }

    override fun navigateToOnboarding() {
        navController?.navigate(R.id.onboardingFragment, null)
    }

    override fun navigateToPurchaseSuccess(purchase: TempUserRepository.SuccessPurchase) {
        // Maps the repository's purchase kind onto the purchase screen's own PurchaseType. Because
        // the when's value is assigned, it must cover every SuccessPurchase case.
        val purchaseType = when (purchase) {
            TempUserRepository.SuccessPurchase.MobileData -> PurchaseType.MobileData
            TempUserRepository.SuccessPurchase.SecondPhone -> PurchaseType.SecondPhone
        }
        navController?.navigate(R.id.unauthorizedPurchaseFragment, UnauthorizedPurchaseFragmentArgs(purchaseType).toBundle())
    }
}
