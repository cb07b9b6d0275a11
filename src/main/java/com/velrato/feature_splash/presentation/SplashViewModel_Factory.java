/*
 * Dagger Factory for the splash view model, carrying scope and qualifier metadata annotations and
 * compiled with raw and unchecked warnings suppressed.
 */
package com.velrato.feature_splash.presentation;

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
public final class SplashViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
