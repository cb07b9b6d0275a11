/*
 * Constructs SplashNavigatorImpl for the graph, injecting the concrete
 * OnboardingAbTestNavigationHelperImpl. Any navigator built here shares whichever helper instance
 * the graph provides.
 */
package com.velrato.navigation.di

import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.navigation.SplashNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProvideSplashNavigatorFactory : Factory<SplashNavigatorImpl> {
  override fun `get`(): SplashNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * The parameter type is the implementation class rather than an interface, so the graph must
     * be able to produce OnboardingAbTestNavigationHelperImpl itself.
     */
    @JvmStatic
    fun provideSplashNavigator(onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl):
        SplashNavigatorImpl {
      return SplashNavigatorImpl(onboardingAbTestNavigationHelper)
    }
  }
}
