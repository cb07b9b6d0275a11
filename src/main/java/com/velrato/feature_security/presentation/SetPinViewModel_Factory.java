/*
 * Dagger factory for SetPinViewModel; its get() is just throw null, so every call raises
 * NullPointerException.
 */
package com.velrato.feature_security.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetPinViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
