/*
 * Dagger Factory for the splash feature's use case that loads initial data, with scope and
 * qualifier metadata annotations.
 */
package com.velrato.feature_splash.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadInitialDataUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
