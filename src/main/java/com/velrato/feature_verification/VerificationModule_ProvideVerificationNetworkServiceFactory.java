/*
 * Dagger Factory for the verification network service whose get() returns no value, because every
 * call throws a NullPointerException.
 */
package com.velrato.feature_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationModule_ProvideVerificationNetworkServiceFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
