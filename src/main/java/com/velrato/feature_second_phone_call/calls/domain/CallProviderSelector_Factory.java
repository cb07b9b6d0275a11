/*
 * Registers CallProviderSelector as a factory-provided type for the dependency graph, but get
 * produces no instance, so any request made through this factory throws.
 */
package com.velrato.feature_second_phone_call.calls.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallProviderSelector_Factory implements Factory<CallProviderSelector> {
  @Override
  public CallProviderSelector get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
