/*
 * Dagger factory with no state; get() constructs a fresh MobileDataMainNavigatorImpl on each call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.MobileDataMainNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideMobileDataMainNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new MobileDataMainNavigatorImpl();
  }

  /**
   * The static block runs a single time, when the holder class loads.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideMobileDataMainNavigatorFactory();
    }
  }
}
