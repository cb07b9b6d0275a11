/*
 * Dagger-generated Factory for the graph, annotated with scope and qualifier metadata, declaring
 * no fields and overriding only the argument-free get().
 */
package com.velrato.feature_auth.presentation.forgot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
