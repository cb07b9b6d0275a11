/*
 * Dagger factory; get() returns a new CouponNavigatorImpl over the route navigator its provider
 * gives, each call.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import com.velrato.navigation.CouponNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideCouponNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;

  public NavigationModule_ProvideCouponNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new CouponNavigatorImpl(routeNavigatorProvider.get());
  }

  public static NavigationModule_ProvideCouponNavigatorFactory create(Provider<RouteNavigator> routeNavigatorProvider) {
    return new NavigationModule_ProvideCouponNavigatorFactory(routeNavigatorProvider);
  }
}
