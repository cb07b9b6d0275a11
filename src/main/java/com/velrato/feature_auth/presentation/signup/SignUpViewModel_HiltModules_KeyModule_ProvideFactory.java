/*
 * Dagger Factory for the SignUpViewModel key module. Every get() call returns Boolean.TRUE, and
 * the nested InstanceHolder creates one factory in its static initializer.
 */
package com.velrato.feature_auth.presentation.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SignUpViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
