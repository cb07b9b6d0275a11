/*
 * Dagger Factory whose get() always yields Boolean.TRUE. A nested holder class creates one
 * instance of the factory when the holder class is initialized.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportedPlatformsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE object rather than allocating a new Boolean.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SupportedPlatformsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
