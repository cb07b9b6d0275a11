/*
 * Provides the key module's value for CountryCodeViewModel. get always returns Boolean.TRUE, a
 * shared constant, so repeated calls yield the same object rather than new allocations.
 */
package com.velrato.feature_countries_code.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  public static final class InstanceHolder {
    static {
      new CountryCodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }
}
