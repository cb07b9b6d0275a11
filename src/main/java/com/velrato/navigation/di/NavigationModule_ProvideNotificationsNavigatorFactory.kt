/*
 * Exposes a static provider that Dagger can call to obtain a NotificationsNavigatorImpl over the
 * route navigator.
 */
package com.velrato.navigation.di

import android.content.Context
import app.nav.result.RouteNavigator
import com.velrato.navigation.NotificationsNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProvideNotificationsNavigatorFactory : Factory<NotificationsNavigatorImpl> {
  override fun `get`(): NotificationsNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * A new object is constructed on every invocation, and nothing here caches it between calls.
     */
    @JvmStatic
    fun provideNotificationsNavigator(context: Context, routeNavigator: RouteNavigator): NotificationsNavigatorImpl {
      return NotificationsNavigatorImpl(routeNavigator)
    }
  }
}
