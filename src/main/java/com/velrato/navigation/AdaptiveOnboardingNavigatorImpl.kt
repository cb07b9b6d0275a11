/*
 * Drives navigation for the adaptive onboarding flow. The onboarding step and the main screens open
 * through the route navigator; the paywall routes and the mobile-data access route act on whatever
 * NavController was last passed to setNavController and do nothing while it is null. The paywall
 * routes pack their arguments into a Bundle by hand, choosing Parcelable or Serializable storage
 * for each argument type. The back route asks the A/B navigation helper whether to open the
 * mobile-data access screen or the second-phone main screen.
 */
package com.velrato.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingNavigator
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallFragmentArgs
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallFragmentArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_plans.domain.EsimBundle
import java.io.Serializable

class AdaptiveOnboardingNavigatorImpl(
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl,
    private val routeNavigator: RouteNavigator
): AdaptiveOnboardingNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Opens the phone paywall with the number under key "phone" and the preselected duration under
     * "preselectData"; the receiving screen must read these exact keys.
     */
    override fun navigateToSecondNumberDuration(
        sp: SecondPhoneNumber,
        numberDuration: NumberDuration
    ) {
        _navController?.let {
            PhonePaywallFragmentArgs(sp, numberDuration)
            val bundle = Bundle()
            // Stores each argument as Parcelable when its class implements Parcelable, and
            // otherwise as Serializable. If the class implements neither, it throws
            // UnsupportedOperationException, so dropping both interfaces from the type fails at
            // navigation time rather than at compile time.
            if (Parcelable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
                bundle.putParcelable("phone", sp)
            } else if (Serializable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
                bundle.putSerializable("phone", sp as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SecondPhoneNumber::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(NumberDuration::class.java)) {
                bundle.putParcelable("preselectData", numberDuration as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NumberDuration::class.java)) {
                bundle.putSerializable("preselectData", numberDuration)
            } else {
                throw UnsupportedOperationException(
                    NumberDuration::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            it.navigate(R.id.phonePaywallFragment, bundle)
        }
    }

    /**
     * Opens the eSIM paywall with the bundle stored under key "esimPlan", using the same
     * Parcelable-then-Serializable selection as the phone paywall.
     */
    override fun navigateToEsimBundle(esimBundle: EsimBundle) {
        _navController?.let {
            MdPaywallFragmentArgs(esimBundle)
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(EsimBundle::class.java)) {
                bundle.putParcelable("esimPlan", esimBundle)
            } else if (Serializable::class.java.isAssignableFrom(EsimBundle::class.java)) {
                bundle.putSerializable("esimPlan", esimBundle as Serializable)
            } else {
                throw UnsupportedOperationException(
                    EsimBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            it.navigate(R.id.mdPaywallFragment, bundle)
        }
    }

    /**
     * The next step is the onboarding screen, opened through the route navigator.
     */
    override fun navigateToNextStep() {
        routeNavigator.navigate(OnboardingRoute.Onboarding())
    }

    /**
     * If the helper reports access-after-paywall, the user goes to the mobile-data access screen.
     * Otherwise the user goes to the second-phone main screen: the main tabs on the Numbers tab, as
     * the new root.
     */
    override fun navigateToPreviousStep() {
        if(onboardingAbTestNavigationHelper.isAccessAfterPaywall()) {
            _navController?.navigate(R.id.action_to_mobileDataAccessFragment, null)
        } else {
            routeNavigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
        }
    }

    /**
     * Opens the main screen, the main tabs, as the new root (onboarding is done).
     */
    override fun navigateToMain() {
        routeNavigator.navigate(MainTabsRoute(), NavMode.NewRoot)
    }
}
