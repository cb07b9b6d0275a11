/*
 * Implements Factory with get always returning Boolean.TRUE, for any number of calls.
 */
package com.velrato.feature_second_phone_history.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SpHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Creates one instance of the outer factory when InstanceHolder is first initialized, not
      // when the outer class loads.
      new SpHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
