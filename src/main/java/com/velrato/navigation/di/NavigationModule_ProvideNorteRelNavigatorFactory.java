/*
 * Dagger factory; get() returns a fresh SPCountriesNavigatorImpl over the route navigator its provider
 * gives on each call, so results are never shared.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import com.velrato.navigation.SPCountriesNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideNorteRelNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;

  public NavigationModule_ProvideNorteRelNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new SPCountriesNavigatorImpl(routeNavigatorProvider.get());
  }

  public static NavigationModule_ProvideNorteRelNavigatorFactory create(Provider<RouteNavigator> routeNavigatorProvider) {
    return new NavigationModule_ProvideNorteRelNavigatorFactory(routeNavigatorProvider);
  }
}
