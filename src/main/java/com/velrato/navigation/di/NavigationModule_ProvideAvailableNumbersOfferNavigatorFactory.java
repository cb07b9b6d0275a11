/*
 * Dagger factory that keeps no state; get() builds a new AvailableNumbersOfferNavigatorImpl each
 * time.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.AvailableNumbersOfferNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideAvailableNumbersOfferNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new AvailableNumbersOfferNavigatorImpl();
  }

  /**
   * Loading the holder runs this initializer once, creating a single factory instance.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideAvailableNumbersOfferNavigatorFactory();
    }
  }
}
