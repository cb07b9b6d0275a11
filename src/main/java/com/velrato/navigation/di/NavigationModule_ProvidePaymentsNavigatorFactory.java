/*
 * Stateless Dagger factory; each get() builds a fresh PaymentsNavigator over what its providers give.
 */
package com.velrato.navigation.di;

import app.nav.result.RouteNavigator;
import app.repository2.TokenStore;
import com.velrato.feature_payment.domain.WebViewPaymentManager;
import com.velrato.navigation.PaymentsNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvidePaymentsNavigatorFactory implements Factory {
  private final Provider<RouteNavigator> routeNavigatorProvider;
  private final Provider<TokenStore> checkoutResultsProvider;
  private final Provider<CoroutineScope> appScopeProvider;
  private final Provider<WebViewPaymentManager> webViewPaymentManagerProvider;

  public NavigationModule_ProvidePaymentsNavigatorFactory(Provider<RouteNavigator> routeNavigatorProvider,
      Provider<TokenStore> checkoutResultsProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<WebViewPaymentManager> webViewPaymentManagerProvider) {
    this.routeNavigatorProvider = routeNavigatorProvider;
    this.checkoutResultsProvider = checkoutResultsProvider;
    this.appScopeProvider = appScopeProvider;
    this.webViewPaymentManagerProvider = webViewPaymentManagerProvider;
  }

  @Override
  public final Object get() {
    return new PaymentsNavigator(routeNavigatorProvider.get(), checkoutResultsProvider.get(), appScopeProvider.get(),
        webViewPaymentManagerProvider.get());
  }
}
