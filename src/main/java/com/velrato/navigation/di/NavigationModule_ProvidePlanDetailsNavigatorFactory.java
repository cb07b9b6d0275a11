/*
 * Stateless Dagger factory; get() returns a separate PlanDetailsNavigatorImpl per call, over the route
 * navigator, checkout sessions and app scope its providers give.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import app.repository2.TokenStore;
import com.velrato.navigation.PlanDetailsNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvidePlanDetailsNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;
  private final Provider<TokenStore> checkoutResultsProvider;
  private final Provider<CoroutineScope> appScopeProvider;

  public NavigationModule_ProvidePlanDetailsNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider,
      Provider<TokenStore> checkoutResultsProvider, Provider<CoroutineScope> appScopeProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
    this.checkoutResultsProvider = checkoutResultsProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public final Object get() {
    return new PlanDetailsNavigatorImpl(routeNavigatorProvider.get(), checkoutResultsProvider.get(), appScopeProvider.get());
  }

  public static NavigationModule_ProvidePlanDetailsNavigatorFactory create(Provider<RouteNavigator> routeNavigatorProvider,
      Provider<TokenStore> checkoutResultsProvider, Provider<CoroutineScope> appScopeProvider) {
    return new NavigationModule_ProvidePlanDetailsNavigatorFactory(routeNavigatorProvider, checkoutResultsProvider, appScopeProvider);
  }
}
