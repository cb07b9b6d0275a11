/*
 * Dagger factory with no fields; get() returns a fresh SPCountriesNavigatorImpl on each call, so
 * results are never shared.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.SPCountriesNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideNorteRelNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new SPCountriesNavigatorImpl();
  }

  /**
   * The static initializer runs a single time on first load of the holder.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideNorteRelNavigatorFactory();
    }
  }
}
