/*
 * Supplies a CountrySelectionManager for injection. Each get call first touches the
 * CountriesCodeModule singleton and then constructs a new CountrySelectionManagerImpl, so every
 * call returns a distinct instance.
 */
package com.velrato.feature_countries_code;

import com.velrato.feature_countries_code.data.CountrySelectionManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountriesCodeModule_ProvideCountrySelectionManagerFactory implements Factory {
  public static final class InstanceHolder {
    static {
      new CountriesCodeModule_ProvideCountrySelectionManagerFactory();
    }
  }

  @Override
  public final Object get() {
    // Null check on the module instance
    CountriesCodeModule.INSTANCE.getClass();
    return new CountrySelectionManagerImpl();
  }
}
