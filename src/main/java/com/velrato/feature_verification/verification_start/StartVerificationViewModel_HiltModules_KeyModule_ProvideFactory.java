/*
 * Stateless factory that returns the Boolean.TRUE constant on every call.
 */
package com.velrato.feature_verification.verification_start;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Loading this class runs its static initializer once, which creates one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new StartVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
