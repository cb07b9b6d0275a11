/*
 * Implements Dagger's Factory contract with no fields, constructor or dependencies; get() is the
 * single method a component calls when this binding's value is requested.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportedPlatformsViewModel_Factory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
