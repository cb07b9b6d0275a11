/*
 * Creates PhonePaywallNavigatorImpl for the graph, injecting the concrete onboarding A/B-test
 * navigation helper into its constructor.
 */
package com.velrato.navigation.di

import app.nav.result.RouteNavigator
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.navigation.PhonePaywallNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProviderPhonePaywallNavigatorFactory : Factory<PhonePaywallNavigatorImpl> {
  override fun `get`(): PhonePaywallNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * The helper is passed through unchanged, so this navigator and its sibling paywall navigator
     * depend on the same helper binding.
     */
    @JvmStatic
    fun providePhonePaywallNavigator(onboardingAbTestNavigationHelper:
        OnboardingAbTestNavigationHelperImpl, routeNavigator: RouteNavigator): PhonePaywallNavigatorImpl {
      return PhonePaywallNavigatorImpl(onboardingAbTestNavigationHelper, routeNavigator)
    }
  }
}
