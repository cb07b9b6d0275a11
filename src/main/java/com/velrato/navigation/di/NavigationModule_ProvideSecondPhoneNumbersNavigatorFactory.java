/*
 * Dagger factory; get() returns a new SPNumbersNavigatorImpl over the route navigator and the navigation host its
 * providers give, each call.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import app.navigation2.NavigationHost;
import com.velrato.navigation.SPNumbersNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;

  private final Provider<NavigationHost> navigationHostProvider;

  public NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider,
      Provider<NavigationHost> navigationHostProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
    this.navigationHostProvider = navigationHostProvider;
  }

  @Override
  public final Object get() {
    return new SPNumbersNavigatorImpl(routeNavigatorProvider.get(), navigationHostProvider.get());
  }

  public static NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory create(Provider<RouteNavigator> routeNavigatorProvider,
      Provider<NavigationHost> navigationHostProvider) {
    return new NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory(routeNavigatorProvider, navigationHostProvider);
  }
}
