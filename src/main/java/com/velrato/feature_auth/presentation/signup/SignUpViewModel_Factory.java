/*
 * Raw-typed Dagger Factory named for SignUpViewModel; it carries scope and qualifier metadata
 * annotations and has no fields or dependencies.
 */
package com.velrato.feature_auth.presentation.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpViewModel_Factory implements Factory {
  // Fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
