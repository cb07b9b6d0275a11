/*
 * Dagger Factory whose get() always yields Boolean.TRUE. A nested holder class creates one
 * instance of the factory when the holder class is initialized.
 */
package com.velrato.feature.second_phone.sp_main.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecondPhoneMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE object rather than allocating a new Boolean.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SecondPhoneMainViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
