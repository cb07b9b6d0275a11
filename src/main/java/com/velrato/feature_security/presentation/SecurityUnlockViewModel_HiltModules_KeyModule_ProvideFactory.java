/*
 * Dagger factory that answers every get() with Boolean.TRUE, returned as Object because Factory is
 * used raw.
 */
package com.velrato.feature_security.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityUnlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  /**
   * Holder idiom: INSTANCE is built exactly once, when the JVM first initializes this nested
   * class.
   */
  public static final class InstanceHolder {
    private static final SecurityUnlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityUnlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
