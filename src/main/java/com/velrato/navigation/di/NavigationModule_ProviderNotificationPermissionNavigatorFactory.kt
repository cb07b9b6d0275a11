/*
 * Assembles NotificationPermissionNavigatorImpl from three graph-supplied collaborators: the
 * onboarding A/B-test helper, a use case returning onboarding status, and a use case returning a
 * temporary user purchase. Dagger must be able to provide all three before this provider can run.
 */
package com.velrato.navigation.di

import app.nav.result.RouteNavigator
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.navigation.NotificationPermissionNavigatorImpl
import com.velrato.rep_user.domain.GetOnboardingStatusUseCase
import com.velrato.rep_user.domain.GetTempUserPurchaseUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProviderNotificationPermissionNavigatorFactory :
    Factory<NotificationPermissionNavigatorImpl> {
  override fun `get`(): NotificationPermissionNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * The arguments reach the constructor in the same order they are declared here: helper, then
     * onboarding-status use case, then temp-purchase use case, then the route navigator. If the constructor's parameter
     * order changes, this call must change with it, or same-typed mismatches will fail to compile.
     */
    @JvmStatic
    fun provideNotificationPermissionNavigator(onboardingAbTestNavigationHelper:
        OnboardingAbTestNavigationHelperImpl, getOnboardingStatusUseCase:
        GetOnboardingStatusUseCase, getTempUserPurchaseUseCase: GetTempUserPurchaseUseCase,
        routeNavigator: RouteNavigator):
        NotificationPermissionNavigatorImpl {
      // Each call builds a separate navigator, but it holds whatever instances of the three
      // collaborators and the route navigator the graph handed over.
      return NotificationPermissionNavigatorImpl(
        onboardingAbTestNavigationHelper,
        getOnboardingStatusUseCase,
        getTempUserPurchaseUseCase,
        routeNavigator
      )
    }
  }
}
