/*
 * Dagger Factory for the verification module's KYC data store. Each get() call builds a new
 * KycDataStoreImpl and nothing here caches it, so repeated calls return distinct stores.
 */
package com.velrato.feature_verification;

import com.velrato.feature_verification.data.KycDataStoreImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationModule_ProvideKycDataStoreFactory implements Factory {
  @Override
  public Object get() {
    VerificationModule.INSTANCE.getClass();
    return new KycDataStoreImpl();
  }

  public static final class InstanceHolder {
    static {
      new VerificationModule_ProvideKycDataStoreFactory();
    }
  }
}
