/*
 * Dagger factory whose get() always returns Boolean.TRUE, the shared boxed constant, so every call
 * yields one object and no state is kept.
 */
package com.velrato.feature_auth.presentation.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SignInViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
