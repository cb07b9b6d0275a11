/*
 * Supplies the network module's auth token status manager binding. Each get call builds a new
 * AuthTokenStatusManagerImpl, and the factory holds no state between calls.
 */
package com.velrato.core_network.di;

import com.velrato.core_network.data.AuthTokenStatusManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthTokenStatusManagerFactory implements Factory {
  @Override
  public final Object get() {
    // Nothing is cached here, so any sharing of one instance must come from the component.
    return new AuthTokenStatusManagerImpl();
  }

  public static final class InstanceHolder {
    static {
      new NetworkModule_ProvideAuthTokenStatusManagerFactory();
    }
  }
}
