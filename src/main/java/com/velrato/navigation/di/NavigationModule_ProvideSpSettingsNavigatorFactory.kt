/*
 * Hands Dagger a SpSettingsNavigatorImpl that is wired to the AnalyticsManager and route navigator
 * the graph supplies. The factory only forwards them into the constructor.
 */
package com.velrato.navigation.di

import app.nav.result.RouteNavigator
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.navigation.SpSettingsNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProvideSpSettingsNavigatorFactory : Factory<SpSettingsNavigatorImpl> {
  override fun `get`(): SpSettingsNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * The analyticsManager argument is passed unchanged into the navigator, so a null-safe,
     * already-built manager must exist before this runs.
     */
    @JvmStatic
    fun provideSpSettingsNavigator(analyticsManager: AnalyticsManager, routeNavigator: RouteNavigator):
        SpSettingsNavigatorImpl {
      return SpSettingsNavigatorImpl(analyticsManager, routeNavigator)
    }
  }
}
