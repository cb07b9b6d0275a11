/*
 * Dagger factory for the security-settings repository binding; its get() body is throw null, so
 * every call raises NullPointerException.
 */
package com.velrato.feature_security.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityModule_ProvideSecuritySettingsRepositoryFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
