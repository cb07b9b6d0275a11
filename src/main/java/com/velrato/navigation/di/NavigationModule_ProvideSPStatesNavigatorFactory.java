/*
 * Stateless Dagger factory; every get() builds a new SecondPhoneStatesNavigatorImpl.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.SecondPhoneStatesNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideSPStatesNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new SecondPhoneStatesNavigatorImpl();
  }

  /**
   * Runs once, when the holder class is first loaded, creating one factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideSPStatesNavigatorFactory();
    }
  }
}
