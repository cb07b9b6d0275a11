/*
 * Dagger factory holding no state; each get() builds a fresh SettingsNavigatorImpl.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.SettingsNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideSettingsNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new SettingsNavigatorImpl();
  }

  /**
   * The static block runs a single time, when this holder first loads.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideSettingsNavigatorFactory();
    }
  }
}
