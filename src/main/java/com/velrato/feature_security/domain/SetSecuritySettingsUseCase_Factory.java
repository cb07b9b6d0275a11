/*
 * Dagger factory for the set-security-settings use case; get() only executes throw null, which
 * raises NullPointerException.
 */
package com.velrato.feature_security.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetSecuritySettingsUseCase_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
