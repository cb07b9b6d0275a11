/*
 * Implements Dagger's Factory for GetCountryCodeUseCase, but get never returns an instance, so any
 * injection that reaches this provider stops at that call.
 */
package com.velrato.feature_countries_code.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCountryCodeUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws NullPointerException
    throw null;
  }
}
