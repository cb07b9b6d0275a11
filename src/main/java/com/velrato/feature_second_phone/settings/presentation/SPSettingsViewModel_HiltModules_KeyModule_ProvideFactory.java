/*
 * Implements Dagger's Factory for the settings view model key provider. get takes no inputs and
 * always returns the shared Boolean.TRUE instance, so every call yields the same object.
 */
package com.velrato.feature_second_phone.settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SPSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SPSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
