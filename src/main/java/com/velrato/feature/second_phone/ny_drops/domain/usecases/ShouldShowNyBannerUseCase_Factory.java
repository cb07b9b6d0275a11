/*
 * Dagger Factory for the banner-decision use case; its get() supplies no object, so a graph that
 * depends on it fails at that point.
 */
package com.velrato.feature.second_phone.ny_drops.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShouldShowNyBannerUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
