/*
 * Dagger Factory whose get() returns Boolean.TRUE on every call, ignoring all state; the nested
 * InstanceHolder builds one factory instance when that holder class is first initialized.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SpCountriesForPlatformViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is initialized, not on each get() call.
      new SpCountriesForPlatformViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
