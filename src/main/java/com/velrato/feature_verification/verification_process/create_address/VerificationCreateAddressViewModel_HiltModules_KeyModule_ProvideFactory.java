/*
 * Dagger Factory<Boolean> for the VerificationCreateAddressViewModel KeyModule. get() keeps no
 * state and always returns Boolean.TRUE.
 */
package com.velrato.feature_verification.verification_process.create_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationCreateAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Loading this holder runs its static block, which constructs one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new VerificationCreateAddressViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
