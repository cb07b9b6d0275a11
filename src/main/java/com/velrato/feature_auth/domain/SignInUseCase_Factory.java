/*
 * Dagger-generated implementation of the Factory interface, carrying scope and qualifier metadata
 * annotations; get() is its only member and takes no arguments.
 */
package com.velrato.feature_auth.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
