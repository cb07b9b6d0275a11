/*
 * Stands as the network module's factory for the IP API repository binding. It takes no
 * dependencies and keeps no state beyond its get method.
 */
package com.velrato.core_network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideIpApiRepositoryFactory implements Factory {
  // Always throws a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
