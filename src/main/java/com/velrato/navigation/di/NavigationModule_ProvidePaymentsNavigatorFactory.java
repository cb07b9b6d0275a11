/*
 * Dagger factory without state; each get() builds a fresh PaymentsNavigator.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.PaymentsNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvidePaymentsNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new PaymentsNavigator();
  }

  /**
   * Static initializer that runs once, on first load, building one factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvidePaymentsNavigatorFactory();
    }
  }
}
