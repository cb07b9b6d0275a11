/*
 * Factory for KeyModule whose get() always returns Boolean.TRUE, a shared boxed constant, so every
 * call yields the same object. InstanceHolder's static block creates one instance when that holder
 * class initializes.
 */
package com.velrato.feature_user_status.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserStatusProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new UserStatusProgressViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
