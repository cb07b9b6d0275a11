/*
 * Dagger factory holding no state; get() returns a new CouponNavigatorImpl each call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.CouponNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideCouponNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new CouponNavigatorImpl();
  }

  /**
   * Static initializer that runs once when the holder loads and creates a factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideCouponNavigatorFactory();
    }
  }
}
