/*
 * Supplies the network module's header token provider binding. Every get call returns a new
 * HeaderTokenProviderImpl, and the factory itself keeps no state.
 */
package com.velrato.core_network.di;

import com.velrato.core_network.data.HeaderTokenProviderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHeaderTokenProviderFactory implements Factory {
  @Override
  public final Object get() {
    // A fresh provider per call, so reuse of one instance depends on how the component scopes this
    // binding.
    return new HeaderTokenProviderImpl();
  }

  public static final class InstanceHolder {
    static {
      new NetworkModule_ProvideHeaderTokenProviderFactory();
    }
  }
}
