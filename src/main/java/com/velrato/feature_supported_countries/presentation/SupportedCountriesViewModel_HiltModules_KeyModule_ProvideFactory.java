/*
 * Dagger Factory for the key module whose get returns Boolean.TRUE on every call, independent of
 * any state.
 */
package com.velrato.feature_supported_countries.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportedCountriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Class initialization constructs one factory instance and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new SupportedCountriesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
