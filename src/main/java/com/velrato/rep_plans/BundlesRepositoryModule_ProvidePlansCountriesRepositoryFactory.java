/*
 * Dagger Factory for an unqualified, unscoped binding; the component calls get() for each
 * injection, and get() is typed Object since no type argument is given.
 */
package com.velrato.rep_plans;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundlesRepositoryModule_ProvidePlansCountriesRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
