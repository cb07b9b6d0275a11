/*
 * Dagger Factory for the splash-decision use case; its get() supplies no object, so a graph that
 * depends on it fails at that point.
 */
package com.velrato.feature.second_phone.ny_drops.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowNySplashUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
