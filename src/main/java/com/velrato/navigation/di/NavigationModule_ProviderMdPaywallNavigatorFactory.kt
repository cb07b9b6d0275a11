/*
 * Returns an MdPaywallNavigatorImpl built around the OnboardingAbTestNavigationHelperImpl supplied
 * by the graph. Only the companion function performs the construction.
 */
package com.velrato.navigation.di

import app.nav.result.RouteNavigator
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.navigation.MdPaywallNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProviderMdPaywallNavigatorFactory : Factory<MdPaywallNavigatorImpl> {
  override fun `get`(): MdPaywallNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * This takes the same helper type as the splash, onboarding and no-match navigator providers,
     * so all of them read one source.
     */
    @JvmStatic
    fun provideMdPaywallNavigator(onboardingAbTestNavigationHelper:
        OnboardingAbTestNavigationHelperImpl, routeNavigator: RouteNavigator): MdPaywallNavigatorImpl {
      return MdPaywallNavigatorImpl(onboardingAbTestNavigationHelper, routeNavigator)
    }
  }
}
