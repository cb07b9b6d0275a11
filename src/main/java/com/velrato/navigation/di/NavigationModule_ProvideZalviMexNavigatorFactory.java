/*
 * Dagger factory; get() builds a new ZalviMexNavigatorImpl over the route navigator its provider
 * gives, per call.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import com.velrato.navigation.ZalviMexNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideZalviMexNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;

  public NavigationModule_ProvideZalviMexNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new ZalviMexNavigatorImpl(routeNavigatorProvider.get());
  }
}
