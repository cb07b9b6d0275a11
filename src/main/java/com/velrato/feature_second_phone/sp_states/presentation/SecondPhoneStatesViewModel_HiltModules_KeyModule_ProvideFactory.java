/*
 * Factory for KeyModule whose get() hands back one fixed constant on every call and holds no state
 * of its own.
 */
package com.velrato.feature_second_phone.sp_states.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecondPhoneStatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so each caller gets the very same object and nothing is
    // allocated per request.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SecondPhoneStatesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
