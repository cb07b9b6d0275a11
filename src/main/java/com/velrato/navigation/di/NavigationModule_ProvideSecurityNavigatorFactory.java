/*
 * Stateless Dagger factory; get() returns a new SecurityNavigatorImpl per call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.SecurityNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideSecurityNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new SecurityNavigatorImpl();
  }

  /**
   * Runs once, on first load of the holder class, building a factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideSecurityNavigatorFactory();
    }
  }
}
