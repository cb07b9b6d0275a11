/*
 * Dagger factory for SecuritySettingsViewModel; its get() consists only of throw null, so each
 * call raises NullPointerException.
 */
package com.velrato.feature_security.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecuritySettingsViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
