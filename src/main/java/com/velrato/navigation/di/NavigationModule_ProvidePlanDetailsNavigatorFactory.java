/*
 * Stateless Dagger factory; get() returns a separate PlanDetailsNavigatorImpl per call, over the route
 * navigator its provider gives.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import com.velrato.navigation.PlanDetailsNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvidePlanDetailsNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;

  public NavigationModule_ProvidePlanDetailsNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new PlanDetailsNavigatorImpl(routeNavigatorProvider.get());
  }

  public static NavigationModule_ProvidePlanDetailsNavigatorFactory create(Provider<RouteNavigator> routeNavigatorProvider) {
    return new NavigationModule_ProvidePlanDetailsNavigatorFactory(routeNavigatorProvider);
  }
}
