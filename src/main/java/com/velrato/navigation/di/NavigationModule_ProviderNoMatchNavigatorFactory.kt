/*
 * Produces NoMatchNavigatorImpl for the dependency graph, with the onboarding A/B-test helper as
 * its sole constructor input.
 */
package com.velrato.navigation.di

import app.nav.result.RouteNavigator
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.navigation.NoMatchNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProviderNoMatchNavigatorFactory : Factory<NoMatchNavigatorImpl> {
  override fun `get`(): NoMatchNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * Dagger resolves the helper first and then calls this provider, which wraps the helper in a
     * new navigator each time.
     */
    @JvmStatic
    fun provideNoMatchNavigator(onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl, routeNavigator: RouteNavigator):
        NoMatchNavigatorImpl {
      return NoMatchNavigatorImpl(onboardingAbTestNavigationHelper, routeNavigator)
    }
  }
}
