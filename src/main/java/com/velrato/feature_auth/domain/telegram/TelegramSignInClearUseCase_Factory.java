/*
 * Dagger-generated Factory implementation annotated with scope and qualifier metadata; it holds no
 * fields, and get() is the only method it defines.
 */
package com.velrato.feature_auth.domain.telegram;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelegramSignInClearUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
