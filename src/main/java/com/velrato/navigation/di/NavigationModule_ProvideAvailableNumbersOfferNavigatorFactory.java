/*
 * Dagger factory; get() returns a new AvailableNumbersOfferNavigatorImpl over the route navigator its
 * provider gives, each call.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import com.velrato.navigation.AvailableNumbersOfferNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideAvailableNumbersOfferNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;

  public NavigationModule_ProvideAvailableNumbersOfferNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new AvailableNumbersOfferNavigatorImpl(routeNavigatorProvider.get());
  }

  public static NavigationModule_ProvideAvailableNumbersOfferNavigatorFactory create(Provider<RouteNavigator> routeNavigatorProvider) {
    return new NavigationModule_ProvideAvailableNumbersOfferNavigatorFactory(routeNavigatorProvider);
  }
}
