/*
 * Registers a factory for CallViewModel in the dependency graph; its get method creates no view
 * model, so every request through it throws.
 */
package com.velrato.feature_second_phone_call.calls.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallViewModel_Factory implements Factory<CallViewModel> {
  @Override
  public CallViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
