/*
 * Implements Dagger's Factory interface for the settings view model, with empty scope and
 * qualifier metadata and no dependencies.
 */
package com.velrato.feature_second_phone.settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SPSettingsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
