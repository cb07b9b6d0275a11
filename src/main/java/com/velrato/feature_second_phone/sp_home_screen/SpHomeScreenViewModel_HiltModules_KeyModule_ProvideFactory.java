/*
 * Dagger Factory whose get() returns Boolean.TRUE on every call. InstanceHolder's static block
 * builds one instance when that holder class is first initialised and keeps no reference to it.
 */
package com.velrato.feature_second_phone.sp_home_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpHomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SpHomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
