/*
 * Dagger factory type for UserCheckoutViewModel, carrying empty scope and qualifier metadata and
 * taking no constructor dependencies.
 */
package com.velrato.feature_user_checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCheckoutViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
