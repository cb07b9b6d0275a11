/*
 * Dagger factory for the settings key module; get() returns the shared Boolean.TRUE constant, so
 * every call yields the same object.
 */
package com.velrato.feature_settings.presentation;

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
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // The static initializer creates one factory when this holder class is first loaded, but keeps
  // it in no field.
  public static final class InstanceHolder {
    static {
      new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
