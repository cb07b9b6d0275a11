/*
 * Implements Dagger's Factory contract for VerificationCreateAddressViewModel through its single
 * get() method, holding no fields, providers or other dependencies.
 */
package com.velrato.feature_verification.verification_process.create_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationCreateAddressViewModel_Factory implements Factory<VerificationCreateAddressViewModel> {
  @Override
  public final VerificationCreateAddressViewModel get() {
    throw null;
  }
}
