/*
 * Dagger-generated Factory carrying scope and qualifier metadata annotations, with no fields or
 * constructor of its own and one overridden get() method.
 */
package com.velrato.feature_auth.domain.telegram;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelegramSignInUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
