/*
 * Dagger factory whose get() always returns Boolean.TRUE, the shared boxed constant, so every call
 * yields the same object and the factory keeps no state.
 */
package com.velrato.feature_auth.presentation.forgot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
