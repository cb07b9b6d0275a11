/*
 * Dagger Factory for CountryCodeViewModel whose get has no path that returns a value, so resolving
 * a view model through it ends in an exception.
 */
package com.velrato.feature_countries_code.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryCodeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws NullPointerException
    throw null;
  }
}
