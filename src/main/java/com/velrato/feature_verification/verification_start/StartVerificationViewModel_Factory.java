/*
 * Dagger factory whose get() never returns a value: throw null raises a NullPointerException on
 * every call.
 */
package com.velrato.feature_verification.verification_start;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartVerificationViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
