/*
 * Dagger-generated Factory with scope and qualifier metadata annotations, exposing a single
 * argument-free get() as its whole contract with the dependency graph.
 */
package com.velrato.feature_auth.domain.binance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BinanceSignInUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
