/*
 * Picks the screen that follows the notification-permission step from three inputs: the onboarding
 * test helper, whether any onboarding has been seen, and a purchase held by the temporary user.
 * navigateNext checks these in a fixed priority and the first match wins, so a pending purchase is
 * only considered once the start-of-access test branch is ruled out. The purchase branch and the
 * fallback (the main tabs) open through the route navigator; the test branches use the NavController
 * from setNavController and are skipped without it.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.UnauthorizedPurchaseRoute
import com.velrato.core.navigation.args.PurchaseTypeArgs
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature_notifications.notification_permission.NotificationPermissionNavigator
import com.velrato.rep_user.domain.GetOnboardingStatusUseCase
import com.velrato.rep_user.domain.GetTempUserPurchaseUseCase
import com.velrato.rep_user.domain.TempUserRepository

class NotificationPermissionNavigatorImpl (
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl,
    private val getOnboardingStatusUseCase: GetOnboardingStatusUseCase,
    private val getTempUserPurchaseUseCase: GetTempUserPurchaseUseCase,
    private val routeNavigator: RouteNavigator
): NotificationPermissionNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController
    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateNext() {
        // Read before the checks, so the purchase lookup runs on every call even though only the
        // second branch uses it.
        val purchase = getTempUserPurchaseUseCase.tempUserRepository.getSuccessPurchase()
        when {
            // First priority: a test that grants access at start, for a user who has seen no
            // onboarding yet. If either condition fails, the purchase check runs next.
            onboardingAbTestNavigationHelper.isAccessOnStart() && !getOnboardingStatusUseCase.preferencesRepository.isOnboardingShown() -> {
                // The survey variant picks the before-main test action and any other variant picks
                // the second-phone test action; neither passes arguments.
                if(onboardingAbTestNavigationHelper.isTestSurvey())
                    navController?.navigate(
                        R.id.action_backTobeforeMainTest,
                        null
                    )
                else
                    navController?.navigate(
                        R.id.action_secondPhoneTest,
                        null
                    )
            }
            // Second priority: a purchase held by the temporary user opens the
            // unauthorised-purchase route (as the new root, as the splash opens it), with its kind
            // translated into PurchaseTypeArgs.
            purchase != null -> {
                routeNavigator.navigate(
                    UnauthorizedPurchaseRoute.UnauthorizedPurchase(
                        when (purchase) {
                            // Maps each SuccessPurchase value to the PurchaseTypeArgs of the same
                            // name. As an argument expression with no else branch, this when must
                            // cover every value to compile.
                            TempUserRepository.SuccessPurchase.MobileData -> PurchaseTypeArgs.MobileData
                            TempUserRepository.SuccessPurchase.SecondPhone -> PurchaseTypeArgs.SecondPhone
                        },
                        "unauthorized_purchase_unauthorized_purchase"
                    ),
                    NavMode.NewRoot
                )
            }
            else -> {
                // Fallback when no test branch applies and no purchase is held: the same
                // second-phone main screen (the main tabs on the Numbers tab, as the new root)
                // that NoMatchNavigatorImpl opens.
                routeNavigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
            }
        }
    }
}
