/*
 * Dagger factory returning Boolean.TRUE from every get() call, typed as Object because Factory is
 * raw.
 */
package com.velrato.feature_security.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  /**
   * Holder idiom: the JVM creates INSTANCE a single time, on first initialization of this class.
   */
  public static final class InstanceHolder {
    private static final SetPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
