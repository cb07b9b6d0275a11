/*
 * Stateless Dagger factory; every get() returns a new FirstChoiceNavigatorImpl over the route
 * navigator its provider gives, so no two callers share one.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import com.velrato.navigation.FirstChoiceNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideFirstChoiceNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;

  public NavigationModule_ProvideFirstChoiceNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new FirstChoiceNavigatorImpl(routeNavigatorProvider.get());
  }

  public static NavigationModule_ProvideFirstChoiceNavigatorFactory create(Provider<RouteNavigator> routeNavigatorProvider) {
    return new NavigationModule_ProvideFirstChoiceNavigatorFactory(routeNavigatorProvider);
  }
}
