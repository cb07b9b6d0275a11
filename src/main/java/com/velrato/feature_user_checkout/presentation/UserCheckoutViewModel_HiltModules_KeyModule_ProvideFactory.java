/*
 * Dagger factory for the KeyModule provision tied to UserCheckoutViewModel; get returns
 * Boolean.TRUE on every call and has no dependencies to resolve.
 */
package com.velrato.feature_user_checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new UserCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
