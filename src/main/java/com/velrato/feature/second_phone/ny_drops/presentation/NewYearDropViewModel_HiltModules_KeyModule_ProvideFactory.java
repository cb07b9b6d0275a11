/*
 * Dagger Factory whose get() returns Boolean.TRUE on every call, with no inputs or state. Its
 * InstanceHolder builds one instance during class initialization and keeps no reference to it.
 */
package com.velrato.feature.second_phone.ny_drops.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewYearDropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // The instance is created but not retained
      new NewYearDropViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
