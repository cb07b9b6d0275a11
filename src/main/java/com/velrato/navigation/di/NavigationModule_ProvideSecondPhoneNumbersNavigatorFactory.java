/*
 * Dagger factory; get() returns a new SPNumbersNavigatorImpl over the route navigator its provider gives,
 * each call.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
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

  public NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new SPNumbersNavigatorImpl(routeNavigatorProvider.get());
  }

  public static NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory create(Provider<RouteNavigator> routeNavigatorProvider) {
    return new NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory(routeNavigatorProvider);
  }
}
