/*
 * Supplies AdaptiveOnboardingNavigatorImpl to Dagger, passing in the onboarding A/B-test
 * navigation helper. The navigator's behaviour depends on that helper, which the graph resolves
 * before this provider runs.
 */
package com.velrato.navigation.di

import app.nav.result.RouteNavigator
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.navigation.AdaptiveOnboardingNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProviderAdaptiveOnboardingNavigatorFactory :
    Factory<AdaptiveOnboardingNavigatorImpl> {
  override fun `get`(): AdaptiveOnboardingNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * The helper goes straight into the constructor, so replacing the helper binding changes this
     * navigator's decisions without any edit here.
     */
    @JvmStatic
    fun provideAdaptiveOnboardingNavigator(onboardingAbTestNavigationHelper:
        OnboardingAbTestNavigationHelperImpl, routeNavigator: RouteNavigator): AdaptiveOnboardingNavigatorImpl {
      return AdaptiveOnboardingNavigatorImpl(onboardingAbTestNavigationHelper, routeNavigator)
    }
  }
}
