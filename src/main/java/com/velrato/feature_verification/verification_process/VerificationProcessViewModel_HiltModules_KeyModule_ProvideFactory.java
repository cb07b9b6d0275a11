/*
 * Dagger Factory<Boolean> for the VerificationProcessViewModel KeyModule. get() keeps no state and
 * always returns Boolean.TRUE, and InstanceHolder's static block builds one instance when that
 * holder is loaded.
 */
package com.velrato.feature_verification.verification_process;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new VerificationProcessViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
