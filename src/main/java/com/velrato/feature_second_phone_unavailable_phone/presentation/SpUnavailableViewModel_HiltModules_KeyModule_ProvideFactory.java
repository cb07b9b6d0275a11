/*
 * Implements Factory with get always returning Boolean.TRUE, no matter how often it is called.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SpUnavailableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Creates one instance of the outer factory when InstanceHolder is first initialized, not
      // when the outer class loads.
      new SpUnavailableViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
