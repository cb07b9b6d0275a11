/*
 * Dagger factory for the get-current-security-settings use case; get() is a bare throw null, so
 * each call raises NullPointerException.
 */
package com.velrato.feature_security.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentSecuritySettingsUseCase_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
