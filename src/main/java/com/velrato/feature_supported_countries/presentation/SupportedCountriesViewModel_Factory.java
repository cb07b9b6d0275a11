/*
 * Dagger Factory registered for the supported-countries view model; its get yields no object, so
 * any injection path that reaches it fails at runtime.
 */
package com.velrato.feature_supported_countries.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportedCountriesViewModel_Factory implements Factory {
  // Always throws a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
